package com.eldero.android.weexlib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.callalia.yuandiyoupin.core.ui.logo.LoginActivity;
import com.eldero.android.weexlib.navigator.RouterTracker;
import com.eldero.android.weexlib.navigator.WXNavigatorModule;
import com.taobao.weex.WXSDKEngine;

/**
 * The web pages module's start, and its entry points for the app.
 */
public class ElderoWeex {
    /** Registers the navigator module that pages call from JS, and tracks the pages it closes. */
    public static void init(Application application) {
        // Pages reach this module by the name "navigator" from their JS.
        WXSDKEngine.registerModule("navigator", WXNavigatorModule.class);
        // Must run before any module page opens: a page created earlier is never tracked, so the
        // navigator cannot close it.
        application.registerActivityLifecycleCallbacks(RouterTracker.getInstance());
    }

    /** Opens the login screen, for screens that need a logged-in user. */
    public static void intnetLogin(Activity activity) {
        // A plain start: the calling screen stays underneath, and no login result comes back to
        // it.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
