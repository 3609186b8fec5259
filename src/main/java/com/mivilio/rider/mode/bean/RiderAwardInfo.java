package com.mivilio.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

public class RiderAwardInfo implements Serializable {
    private int order_num;
    private boolean is_receive;
    private Award award;
    private List<UserBean> user_list;

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    public void setIs_receive(boolean is_receive) {
        this.is_receive = is_receive;
    }

    public Award getAward() {
        return award;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    public List<UserBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserBean> user_list) {
        this.user_list = user_list;
    }

    public static class Award implements Serializable {
        private int condition;
        private double money;
        private int send_num;

        public int getCondition() {
            return condition;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getSend_num() {
            return send_num;
        }

        public void setSend_num(int send_num) {
            this.send_num = send_num;
        }
    }
}
