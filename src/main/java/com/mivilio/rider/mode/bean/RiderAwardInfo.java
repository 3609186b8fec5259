/*
 * A rider's award state read from JSON: an order count, whether the award was received, the award
 * rule and a list of users.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

public class RiderAwardInfo implements Serializable {
    private int order_num;
    private boolean is_receive;
    private Award award;
    /**
     * Entries with user_id 0 are empty slots (see UserBean), so any count of real users must skip
     * them.
     */
    private List<UserBean> user_list;

    public int getOrder_num() {
        return order_num;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    public Award getAward() {
        return award;
    }

    public List<UserBean> getUser_list() {
        return user_list;
    }

    public static class Award implements Serializable {
        private int condition;
        private double money;
        private int send_num;

        public int getCondition() {
            return condition;
        }

        public double getMoney() {
            return money;
        }

        public int getSend_num() {
            return send_num;
        }
    }
}
