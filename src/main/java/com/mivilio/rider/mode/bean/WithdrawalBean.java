/*
 * One withdrawal record read from JSON: the bank, the card, a status code, three amounts as text
 * and the creation time.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class WithdrawalBean implements Serializable {
    private String bank_name;
    private String bank_card;
    private int status;
    /**
     * money, service_fee and real_money are numeric text.
     */
    private String money;
    private String service_fee;
    private String real_money;
    private String created_at;

    public String getBank_name() {
        return bank_name;
    }

    /**
     * The card number is kept as text, so leading zeros and numbers longer than an int or long can
     * hold are kept.
     */
    public String getBank_card() {
        return bank_card;
    }

    public int getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getReal_money() {
        return real_money;
    }

    public String getCreated_at() {
        return created_at;
    }
}
