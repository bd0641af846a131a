package com.callalia.yuandiyoupin.http.utils;

import android.util.Log;

import com.callalia.yuandiyoupin.config.Constants;

/**
 * Log output that only debug builds write.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        if (Constants.IS_DEBUG) {
            // String.valueOf turns a null message into "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
