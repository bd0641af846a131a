package com.eldero.android.weexlib;

import android.app.Application;

import com.eldero.android.weexlib.navigator.RouterTracker;
import com.eldero.android.weexlib.navigator.WXNavigatorModule;
import com.taobao.weex.WXSDKEngine;

/**
 * The web pages module's start.
 */
public class ElderoWeex {
    /** Registers the navigator module that pages call from JS, and tracks the pages it closes. */
    public static void init(Application application) {
        WXSDKEngine.registerModule("navigator", WXNavigatorModule.class);
        application.registerActivityLifecycleCallbacks(RouterTracker.getInstance());
    }
}
