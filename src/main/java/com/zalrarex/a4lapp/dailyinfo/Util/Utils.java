package com.zalrarex.a4lapp.dailyinfo.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one typed value from a JSON object. A missing key or a value of another type throws
 * JSONException, which the parsers turn into a null result.
 */
public class Utils {

    public static float getFloat(String tagName, JSONObject jsonObject) throws JSONException {
        return (float) jsonObject.getDouble(tagName);
    }

    public static long getLong(String tagName, JSONObject jsonObject) throws JSONException {
        return jsonObject.getLong(tagName);
    }

    public static String getString(String tagName, JSONObject jsonObject) throws JSONException {
        return jsonObject.getString(tagName);
    }
}
