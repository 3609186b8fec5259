/*
 * An order as the order lists read it from JSON, and the base that OrderDetails extends with
 * fields that only the details carry. Flat fields hold ids, status codes, contact data, notes and
 * amounts, and the *_time fields hold timestamps as text. Nested holders carry the area, the shop,
 * extras such as uploaded images and a report, the status as a key and a label, the relay income
 * split, the goods and two PsInfo riders. Every class here has getters only, so an instance
 * mirrors the reply and changes only by reading a new one.
 */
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
    /**
     * This is null when the reply has no area key, so check it before reading its fields.
     */
    private AreaBean area;
    private OrderShop order_shop;
    private OrderExtend order_extend;
    private DistributionStatus distribution_status;
    private OrderDistribution order_distribution;
    /**
     * This may be null rather than empty when the key is missing, so check it before looping.
     */
    private List<OrderGoodsBean> order_goods;
    private String created_at;
    /**
     * Amounts are numeric text, like horseman_amount, and must be parsed before any calculation.
     */
    private String total_amount;
    /**
     * Both riders use the same PsInfo shape, and either one is null when its key is absent from
     * the reply.
     */
    private PsInfo ps_info;
    private PsInfo relay_info;

    /**
     * OrderDetails inherits this getter, so one id getter serves both the list replies and the
     * detail replies.
     */
    public int getOrder_id() {
        return order_id;
    }

    public String getDay_num() {
        return day_num;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getUser_note() {
        return user_note;
    }

    public String getAdmin_note() {
        return admin_note;
    }

    public String getHorseman_amount() {
        return horseman_amount;
    }

    public int getPs_id() {
        return ps_id;
    }

    public int getRelay_id() {
        return relay_id;
    }

    public boolean isIs_relay() {
        return is_relay;
    }

    public boolean isIs_connect() {
        return is_connect;
    }

    public int getRelease_buffet() {
        return release_buffet;
    }

    /**
     * Check for both null and empty before parsing. "2020-05-10 14:30:00" parses with "yyyy-MM-dd
     * HH:mm:ss", but SimpleDateFormat.parse("") throws a ParseException.
     */
    public String getPay_time() {
        return pay_time;
    }

    public String getRush_time() {
        return rush_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public String getEnsure_time() {
        return ensure_time;
    }

    public String getAppeared_time() {
        return appeared_time;
    }

    public String getRelay_time() {
        return relay_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getEstimated_delivery() {
        return estimated_delivery;
    }

    public AreaBean getArea() {
        return area;
    }

    public OrderShop getOrder_shop() {
        return order_shop;
    }

    public OrderExtend getOrder_extend() {
        return order_extend;
    }

    public DistributionStatus getDistribution_status() {
        return distribution_status;
    }

    public OrderDistribution getOrder_distribution() {
        return order_distribution;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public PsInfo getPs_info() {
        return ps_info;
    }

    public PsInfo getRelay_info() {
        return relay_info;
    }

    /**
     * Shop data nested under order_shop: the name, an address, the mobile and tel numbers, a logo
     * and the preparation time.
     */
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

        public String getAddr() {
            return addr;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTel() {
            return tel;
        }

        public String getLogo() {
            return logo;
        }

        /**
         * This is in minutes, so adding it to a start time gives the ready time; for example 15
         * after 12:00 gives 12:15.
         */
        public int getSell_time() {
            return sell_time;
        }
    }

    /**
     * Extras nested under order_extend: the uploaded images as a list of text, plus a report text.
     */
    public static class OrderExtend implements Serializable {
        private List<String> order_upload_image;
        private String report;

        public List<String> getOrder_upload_image() {
            return order_upload_image;
        }

        public String getReport() {
            return report;
        }
    }

    /**
     * The status comes as a pair: key is an int code and value is its text label, so code can
     * branch on key and show value.
     */
    public static class DistributionStatus implements Serializable {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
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

        /**
         * Both moneys must be parsed before they are summed; for example one_money "2.00" plus
         * two_money "1.50" gives 3.5.
         */
        public String getOne_money() {
            return one_money;
        }

        public String getOne_formula() {
            return one_formula;
        }

        public String getTwo_money() {
            return two_money;
        }

        public String getTwo_formula() {
            return two_formula;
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

        public String getMobile() {
            return mobile;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
