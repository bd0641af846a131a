package com.eldero.android.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The answers the module's methods hand to a page's JS callback, in the app's envelope:
 * code 1 with the data, or code 0 with the message.
 */
public class ElderoCallback {
    public static Map<String, Object> success(String data) {
        Map<String, Object> result = new HashMap<>();
        // Code is an Integer, 1 here and 0 on error.
        result.put("code", 1);
        result.put("msg", "ok");
        result.put("data", data);
        return result;
    }

    public static Map<String, Object> error(String msg) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", 0);
        result.put("msg", msg);
        // The data key is present even on error, with null, so a page always sees the same three
        // keys.
        result.put("data", null);
        return result;
    }
}
