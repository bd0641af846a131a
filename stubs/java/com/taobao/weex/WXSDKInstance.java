/*
 * Stand-in for Weex's WXSDKInstance (com.taobao.weex), a JS engine no registry here serves: the
 * instance a page holds, with the page's context and the bundle url it was opened for. No JS engine
 * runs here, so nothing renders the bundle.
 */
package com.taobao.weex;

import android.content.Context;

import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKInstance {
    private final Context context;
    private String bundleUrl;
    final Map<String, WXModule> modules = new HashMap<>();

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setBundleUrl(String url) {
        bundleUrl = url;
    }
}
