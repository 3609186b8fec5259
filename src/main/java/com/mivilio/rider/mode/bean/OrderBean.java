package com.mivilio.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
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
    private OrderShop order_shop;
    private OrderExtend order_extend;
    private DistributionStatus distribution_status;
    private OrderDistribution order_distribution;
    private List<OrderGoodsBean> order_goods;
    private String created_at;
    private String total_amount;
    private PsInfo ps_info;
    private PsInfo relay_info;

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

    public OrderShop getOrder_shop() {
        return order_shop;
    }

    public void setOrder_shop(OrderShop order_shop) {
        this.order_shop = order_shop;
    }

    public OrderExtend getOrder_extend() {
        return order_extend;
    }

    public void setOrder_extend(OrderExtend order_extend) {
        this.order_extend = order_extend;
    }

    public DistributionStatus getDistribution_status() {
        return distribution_status;
    }

    public void setDistribution_status(DistributionStatus distribution_status) {
        this.distribution_status = distribution_status;
    }

    public OrderDistribution getOrder_distribution() {
        return order_distribution;
    }

    public void setOrder_distribution(OrderDistribution order_distribution) {
        this.order_distribution = order_distribution;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public PsInfo getPs_info() {
        return ps_info;
    }

    public void setPs_info(PsInfo ps_info) {
        this.ps_info = ps_info;
    }

    public PsInfo getRelay_info() {
        return relay_info;
    }

    public void setRelay_info(PsInfo relay_info) {
        this.relay_info = relay_info;
    }

    public static class OrderShop implements Serializable {
        private String shop_name;
        private String addr;
        private String mobile;
        private String tel;
        private String logo;
        /**
         * Minutes the shop needs to prepare an order.
         */
        private int sell_time;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getSell_time() {
            return sell_time;
        }

        public void setSell_time(int sell_time) {
            this.sell_time = sell_time;
        }
    }

    public static class OrderExtend implements Serializable {
        private List<String> order_upload_image;
        private String report;

        public List<String> getOrder_upload_image() {
            return order_upload_image;
        }

        public void setOrder_upload_image(List<String> order_upload_image) {
            this.order_upload_image = order_upload_image;
        }

        public String getReport() {
            return report;
        }

        public void setReport(String report) {
            this.report = report;
        }
    }

    public static class DistributionStatus implements Serializable {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Income split of a relay order: one_* for the first rider, two_* for the second. The moneys
     * are numeric text.
     */
    public static class OrderDistribution implements Serializable {
        private String one_money;
        private String one_formula;
        private String two_money;
        private String two_formula;

        public String getOne_money() {
            return one_money;
        }

        public void setOne_money(String one_money) {
            this.one_money = one_money;
        }

        public String getOne_formula() {
            return one_formula;
        }

        public void setOne_formula(String one_formula) {
            this.one_formula = one_formula;
        }

        public String getTwo_money() {
            return two_money;
        }

        public void setTwo_money(String two_money) {
            this.two_money = two_money;
        }

        public String getTwo_formula() {
            return two_formula;
        }

        public void setTwo_formula(String two_formula) {
            this.two_formula = two_formula;
        }
    }

    /**
     * A rider as the orders show it. UserBean and OrderDetails use it too.
     */
    public static class PsInfo implements Serializable {
        private String realname;
        private String mobile;
        private String headimgurl;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
