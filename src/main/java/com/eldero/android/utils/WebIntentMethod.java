package com.eldero.android.utils;

import android.app.Activity;

import com.eldero.android.weexlib.intent.WebviewActivity;

/**
 * Opens a web page of the module (WebviewActivity).
 */
public class WebIntentMethod {
    /**
     * Forwards every argument unchanged; isGoBack and topType stay strings.
     */
    public static void intentWebActivity(Activity context, String url, String title, String isGoBack, String topType) {
        WebviewActivity.intentActivity(context, url, title, isGoBack, topType);
    }
}
