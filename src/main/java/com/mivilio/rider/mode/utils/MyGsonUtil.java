/*
 * Turns network reply data into beans and lists with one shared Gson. Each reader takes the text
 * via String.valueOf, returns null for null or empty input, and lets Gson parse the rest, so
 * malformed JSON throws Gson's exception instead of returning null.
 */
package com.mivilio.rider.mode.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson工具类
 * The json arguments are Objects because the network callbacks hand over their data as Object;
 * each is read through String.valueOf.
 */
public class MyGsonUtil {
    /**
     * A Gson instance is thread-safe, so one static copy serves every caller.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Returns null for a null or empty json, and for the text "null".
     */
    public static <T> T getBeanByJson(Object json, Class<T> cls) {
        if (json == null || TextUtils.isEmpty(String.valueOf(json))) {
            return null;
        }
        return gson.fromJson(String.valueOf(json), cls);
    }

    /**
     * Reads a json array, e.g. [{..},{..}].
     */
    public static <T> List<T> getBeanListByJson(Object json, TypeToken<List<T>> typeToken) {
        if (json == null || TextUtils.isEmpty(String.valueOf(json))) {
            return null;
        }
        // The TypeToken carries the element type; with a bare List class Gson would fill the list
        // with maps instead of beans.
        return gson.fromJson(String.valueOf(json), typeToken.getType());
    }

    /**
     * Reads the "data" array of a paged reply, e.g. {"to":30,"data":[{..},{..}]}. Returns null when
     * there is no such array.
     */
    public static <T> List<T> getBeanListByData(Object json, TypeToken<List<T>> typeToken) {
        if (json == null || TextUtils.isEmpty(String.valueOf(json))) {
            return null;
        }
        JsonElement element = JsonParser.parseString(String.valueOf(json));
        if (!element.isJsonObject()) {
            return null;
        }
        // Only the data member is read, and paging keys such as to are ignored; a data value that
        // is an object rather than an array makes Gson throw.
        return gson.fromJson(element.getAsJsonObject().get("data"), typeToken.getType());
    }
}
