/*
 * Picks API and image base addresses by the static flag isOut: true gives the outer pair, which
 * JVM system properties can override, and false gives the fixed inner pair.
 */
package com.mivilio.rider.mode.base;

import java.io.Serializable;

public class BaseApi implements Serializable {
    /**
     * Read on every getter call, so changing it later switches their results, but
     * SERVICE_CHARGE_URL is built once at class load and keeps its address.
     */
    public static boolean isOut = true;
    private static final String OUT_BASE_URL = System.getProperty("rider.api.url", "https://api.delivery.example/");
    private static final String OUT_BASE_IMAGE_URL = System.getProperty("rider.image.url", "https://img.delivery.example/");

    private static final String INNER_BASE_URL = "https://api-dev.delivery.example/";
    private static final String INNER_BASE_IMAGE_URL = "http://img-test.delivery.example/";


    //MINE分割线
    public final static String SERVICE_CHARGE_URL = getBaseImageUrl() + "index.php/mobile/Article/detail/article_id/" + 3;//手续费说明地址


    protected static String getBaseUrl() {
        if (isOut) {
            return OUT_BASE_URL;
        } else {
            return INNER_BASE_URL;
        }
    }

    public static String getBaseImageUrl() {
        if (isOut) {
            return OUT_BASE_IMAGE_URL;
        } else {
            return INNER_BASE_IMAGE_URL;
        }
    }
}
