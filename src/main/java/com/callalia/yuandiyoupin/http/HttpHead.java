package com.callalia.yuandiyoupin.http;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Keeps the application context that the request headers are built with.
 */
public class HttpHead {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context context) {
        HttpHead.context = context.getApplicationContext();
    }
}
