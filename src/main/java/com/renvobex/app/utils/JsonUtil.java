/*
 * Wraps one Gson instance, created on first use and shared by every method, for converting objects
 * to and from JSON. Failures are logged and give empty string or null instead of exceptions.
 */
package com.renvobex.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class JsonUtil {

    private static final String TAG = "JsonUtil";

    private static Gson instance;

    private JsonUtil() {
    }

    public static Gson getInstance() {
        if (instance == null) {
            instance = new Gson();
        }
        return instance;
    }

    public static String toJson(Object object) {
        String result = "";
        try {
            result = getInstance().toJson(object);
        } catch (Exception e) {
            LOGGER.log(TAG, e);
        }
        return result;
    }

    /**
     * Logs the input, then returns an Object the caller must cast. For String targets the text is
     * URL-encoded before Gson reads it, so Gson sees one token without spaces or quotes, and it is
     * decoded afterwards, restoring the original characters.
     */
    public static <T> Object fromJson(String object, Class<T> tClass) {
        LOGGER.log("NetworkData",object);
        Object result = null;
        try {

            if (tClass == String.class){
                object = URLEncoder.encode(object, "UTF-8");
            }

            result = getInstance().fromJson(object, tClass);
            if (tClass == String.class) {
                result = URLDecoder.decode(result.toString(), "UTF-8");
            }
        } catch (Exception e) {
            LOGGER.log(TAG, e);
        }
        return result;
    }

    /**
     * The Type drives Gson's conversion, and the result is assigned to List<T> unchecked, so
     * elements are whatever Gson built for that Type; a failure returns null.
     */
    public static <T> List<T> fromJsonList(String object, Type tClass) {
        List<T> result = null;
        try {
            result = getInstance().fromJson(object, tClass);
        } catch (Exception e) {
            LOGGER.log(TAG, e);
        }
        return result;
    }

    public static boolean isValidJSON(String json) {

        // Checks only that the text is non-empty and starts with [ or {. Leading whitespace fails
        // the check, and "{oops" passes it.
        return !(CUtils.isEmpty(json)) && (json.startsWith("[") || json.startsWith("{"));

    }

    /**
     * T is erased at runtime, so the Type describes List with an unresolved type variable rather
     * than a concrete element class.
     */
    public static <T> Type getList() {
        return new TypeToken<List<T>>() {
        }.getType();
    }
}
