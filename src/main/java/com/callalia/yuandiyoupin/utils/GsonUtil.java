package com.callalia.yuandiyoupin.utils;

import com.google.gson.Gson;

/**
 * Reads JSON text into beans.
 */
public class GsonUtil {
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        // Null or empty text gives null; malformed text throws JsonSyntaxException.
        return new Gson().fromJson(json, type);
    }
}
