package com.mivilio.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetails implements Serializable {
    private int order_id;
    private String day_num;
    private int order_type;
    private int delivery_type;
    private int order_status;
    private int shipping_status;
    private String consignee;
    private String mobile;
    private String address;
    private String user_note;
    private String admin_note;
    /**
     * Numeric text.
     */
    private String horseman_amount;
    private int ps_id;
    private int relay_id;
    private boolean is_relay;
    private boolean is_connect;
    private int release_buffet;
    /**
     * Times are "yyyy-MM-dd HH:mm:ss" text, empty or null while unset.
     */
    private String pay_time;
    private String rush_time;
    private String confirm_time;
    private String ensure_time;
    private String appeared_time;
    private String relay_time;
    private String finish_time;
    private String estimated_delivery;
    private AreaBean area;
    private OrderBean.OrderShop order_shop;
    private OrderBean.OrderExtend order_extend;
    private OrderBean.DistributionStatus distribution_status;
    private OrderBean.OrderDistribution order_distribution;
    private List<OrderGoodsBean> order_goods;
    private String order_sn;
    private String take_time;
    private String created_at;
    private String ps_formula;
    private int user_id;
    private OrderBean.PsInfo order_ps;
    private OrderBean.PsInfo relay_info;
    /**
     * null when the order was never put in a cabinet.
     */
    private BuffetOrder buffet_order;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public String getAdmin_note() {
        return admin_note;
    }

    public void setAdmin_note(String admin_note) {
        this.admin_note = admin_note;
    }

    public String getHorseman_amount() {
        return horseman_amount;
    }

    public void setHorseman_amount(String horseman_amount) {
        this.horseman_amount = horseman_amount;
    }

    public int getPs_id() {
        return ps_id;
    }

    public void setPs_id(int ps_id) {
        this.ps_id = ps_id;
    }

    public int getRelay_id() {
        return relay_id;
    }

    public void setRelay_id(int relay_id) {
        this.relay_id = relay_id;
    }

    public boolean isIs_relay() {
        return is_relay;
    }

    public void setIs_relay(boolean is_relay) {
        this.is_relay = is_relay;
    }

    public boolean isIs_connect() {
        return is_connect;
    }

    public void setIs_connect(boolean is_connect) {
        this.is_connect = is_connect;
    }

    public int getRelease_buffet() {
        return release_buffet;
    }

    public void setRelease_buffet(int release_buffet) {
        this.release_buffet = release_buffet;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getRush_time() {
        return rush_time;
    }

    public void setRush_time(String rush_time) {
        this.rush_time = rush_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getEnsure_time() {
        return ensure_time;
    }

    public void setEnsure_time(String ensure_time) {
        this.ensure_time = ensure_time;
    }

    public String getAppeared_time() {
        return appeared_time;
    }

    public void setAppeared_time(String appeared_time) {
        this.appeared_time = appeared_time;
    }

    public String getRelay_time() {
        return relay_time;
    }

    public void setRelay_time(String relay_time) {
        this.relay_time = relay_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getEstimated_delivery() {
        return estimated_delivery;
    }

    public void setEstimated_delivery(String estimated_delivery) {
        this.estimated_delivery = estimated_delivery;
    }

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public OrderBean.OrderShop getOrder_shop() {
        return order_shop;
    }

    public void setOrder_shop(OrderBean.OrderShop order_shop) {
        this.order_shop = order_shop;
    }

    public OrderBean.OrderExtend getOrder_extend() {
        return order_extend;
    }

    public void setOrder_extend(OrderBean.OrderExtend order_extend) {
        this.order_extend = order_extend;
    }

    public OrderBean.DistributionStatus getDistribution_status() {
        return distribution_status;
    }

    public void setDistribution_status(OrderBean.DistributionStatus distribution_status) {
        this.distribution_status = distribution_status;
    }

    public OrderBean.OrderDistribution getOrder_distribution() {
        return order_distribution;
    }

    public void setOrder_distribution(OrderBean.OrderDistribution order_distribution) {
        this.order_distribution = order_distribution;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPs_formula() {
        return ps_formula;
    }

    public void setPs_formula(String ps_formula) {
        this.ps_formula = ps_formula;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public OrderBean.PsInfo getOrder_ps() {
        return order_ps;
    }

    public void setOrder_ps(OrderBean.PsInfo order_ps) {
        this.order_ps = order_ps;
    }

    public OrderBean.PsInfo getRelay_info() {
        return relay_info;
    }

    public void setRelay_info(OrderBean.PsInfo relay_info) {
        this.relay_info = relay_info;
    }

    public BuffetOrder getBuffet_order() {
        return buffet_order;
    }

    public void setBuffet_order(BuffetOrder buffet_order) {
        this.buffet_order = buffet_order;
    }

    public static class BuffetOrder implements Serializable {
        private int is_open;
        private int grid_sn;
        private String pickup_code;
        /**
         * 0 = waiting to be stored, 1 = waiting for pickup, 2 = picked up, 3 = cancelled.
         */
        private int order_status;
        private Buffet buffet;

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public int getGrid_sn() {
            return grid_sn;
        }

        public void setGrid_sn(int grid_sn) {
            this.grid_sn = grid_sn;
        }

        public String getPickup_code() {
            return pickup_code;
        }

        public void setPickup_code(String pickup_code) {
            this.pickup_code = pickup_code;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public Buffet getBuffet() {
            return buffet;
        }

        public void setBuffet(Buffet buffet) {
            this.buffet = buffet;
        }

        public static class Buffet implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
