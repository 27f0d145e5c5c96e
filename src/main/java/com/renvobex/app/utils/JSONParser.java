/*
 * Reads single values out of JSON text with org.json, logging failures and returning empty string
 * or false instead of throwing.
 */
package com.renvobex.app.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParser {

    private JSONParser() {

    }

    /**
     * The object is turned into text with toString and parsed again, so it can be a JSONObject or
     * raw JSON. optString gives empty string for a missing key, and null or unreadable input keeps
     * the empty default.
     */
    public static String parse(Object object, String key) {
        String value = "";

        if (object != null) {
            try {
                value = new JSONObject(object.toString()).optString(key);

            } catch (Exception e) {
                LOGGER.log("JSONParser", e);
            }

        }

        return value;
    }

    public static void arrayParse(String object) {

        try {
            JSONArray jsonArray = new JSONArray(object);

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonArray.getJSONObject(i);
            }

        } catch (Exception e) {
        }

    }


    /**
     * Returns the key's value from the last element, e.g. [{"id":"a"},{"id":"b"}] gives "b". An
     * empty array gives empty string, and getString throws if any element lacks the key, which
     * drops the whole result to empty string.
     */
    public static String objectFromArray(String object,String key) {
        String value = "";
        try {


            JSONArray jsonArray = new JSONArray(object);
            String lastValue = "";

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                lastValue = jsonObject.getString(key);
            }
            value = lastValue;

        } catch (Exception e) {
            LOGGER.log("JSONParser : objectFromArray => ",e);
        }
        return value;
    }

    /**
     * Reads the "success" field; a missing field, null input or unreadable JSON all give false.
     */
    public static boolean pasreStatus(Object object) {
        boolean value = false;
        if (object != null) {
            try {
                value = new JSONObject(object.toString()).optBoolean("success");

            } catch (Exception e) {
                LOGGER.log("JSONParser", e);
            }
        }
        return value;
    }

}
