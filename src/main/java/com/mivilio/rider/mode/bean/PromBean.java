/*
 * One promotion read from JSON: its title, a type code and the deduction amount as text.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class PromBean implements Serializable {
    private String prom_title;
    /**
     * 0 = full reduction, 1 = gift, 2 = discount.
     */
    private int prom_type;
    private String deduction_money;

    public String getProm_title() {
        return prom_title;
    }

    public int getProm_type() {
        return prom_type;
    }

    /**
     * This is text, so it must be parsed before it is subtracted from a total.
     */
    public String getDeduction_money() {
        return deduction_money;
    }
}
