/*
 * One goods line of an order read from JSON: the name, spec, quantity, amount as text, two prices
 * as numbers and the detail images.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable {
    private String goods_name;
    private String spec_key_name;
    private int goods_num;
    private String goods_amount;
    /**
     * goods_price and spec_price are numbers, so they can be added.
     */
    private double goods_price;
    private double spec_price;
    /**
     * Image addresses separated by commas.
     */
    private String details_figure;

    public String getGoods_name() {
        return goods_name;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public double getGoods_price() {
        return goods_price;
    }

    /**
     * This is added to goods_price, for example 12.0 + 2.5 = 14.5. Sums of doubles can end like
     * 0.1 + 0.2 = 0.30000000000000004, which Arith.roud brings back to 0.3.
     */
    public double getSpec_price() {
        return spec_price;
    }

    /**
     * Splitting "" on "," gives one empty string, not an empty array, so test for empty first.
     */
    public String getDetails_figure() {
        return details_figure;
    }
}
