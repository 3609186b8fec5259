/*
 * Holds a withdrawal_money amount as a String, so any arithmetic on it needs parsing first.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class FeeBean implements Serializable {
    private String withdrawal_money;

    public String getWithdrawal_money() {
        return withdrawal_money;
    }

    public void setWithdrawal_money(String withdrawal_money) {
        this.withdrawal_money = withdrawal_money;
    }
}
