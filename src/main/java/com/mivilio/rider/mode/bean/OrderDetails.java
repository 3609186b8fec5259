package com.mivilio.rider.mode.bean;

import java.io.Serializable;

/**
 * One order as order_info answers it: the order fields of the lists plus what only the details carry.
 */
public class OrderDetails extends OrderBean {
    private String order_sn;
    private String take_time;
    private String ps_formula;
    private int user_id;
    private OrderBean.PsInfo order_ps;
    /**
     * null when the order was never put in a cabinet.
     */
    private BuffetOrder buffet_order;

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
    }}
