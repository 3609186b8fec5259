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

    public String getTake_time() {
        return take_time;
    }

    public String getPs_formula() {
        return ps_formula;
    }

    public int getUser_id() {
        return user_id;
    }

    public OrderBean.PsInfo getOrder_ps() {
        return order_ps;
    }

    public BuffetOrder getBuffet_order() {
        return buffet_order;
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

        public int getGrid_sn() {
            return grid_sn;
        }

        public String getPickup_code() {
            return pickup_code;
        }

        public int getOrder_status() {
            return order_status;
        }

        public Buffet getBuffet() {
            return buffet;
        }

        public static class Buffet implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
