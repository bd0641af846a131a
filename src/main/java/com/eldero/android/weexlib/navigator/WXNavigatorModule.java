/*
 * Exposes page navigation to Weex JavaScript. Each method parses a JSON string and acts either on
 * the Activity that hosts the Weex instance or on the RouterTracker singleton. It reports through
 * the optional callback with ElderoCallback success or error. Malformed JSON makes push, pop,
 * popAll and setNavBarTitle throw JSONException before any callback runs.
 */
package com.eldero.android.weexlib.navigator;

import android.app.Activity;
import android.text.TextUtils;

import com.eldero.android.utils.ElderoCallback;
import com.eldero.android.utils.WebIntentMethod;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;
import org.json.JSONObject;

public class WXNavigatorModule extends WXModule {
    private static final String TITLE = "title";
    private static final String URL = "url";

    @JSMethod
    public void close(String data, JSCallback callback) {
        // Closing needs an Activity host; finish() only asks the activity to close, so the success
        // callback below still runs.
        if(mWXSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            activity.finish();
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        }else{
            if (callback != null) {
                callback.invoke(ElderoCallback.error("Close page failed."));
            }
        }
    }

    @JSMethod
    public void push(String data, JSCallback callback) throws JSONException {
        JSONObject jsonObject =new JSONObject(data);
        // optString returns "" for a missing key, so a request without url goes to the error
        // branch.
        String url = jsonObject.optString(URL);
        String title = jsonObject.optString(TITLE);
        if(!TextUtils.isEmpty(url)) {
            // Script bundles open in a native Weex page and everything else opens in the web
            // activity. For example, "a/page.js?v=2" matches ".js?" and becomes a Weex page, while
            // "a/index.html" opens as a web page.
            if (url.endsWith(".js") || url.contains(".js?")||url.contains(".bundle.wx")) {
            WXPageActivity.intentActivity(mWXSDKInstance.getContext(), url, title);
            }else{
                // This branch casts the context to Activity, so it needs an Activity host.
                WebIntentMethod.intentWebActivity((Activity) mWXSDKInstance.getContext(), url, title,"","");
            }
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        }else{
            if (callback != null) {
                callback.invoke(ElderoCallback.error("Open page failed."));
            }
        }
    }

    @JSMethod
    public void pop(String data, JSCallback callback) throws JSONException {
        JSONObject jsonObject =new JSONObject(data);
        if(mWXSDKInstance.getContext() instanceof Activity) {
            String url = jsonObject.optString(URL);
            // A non-empty url selects the RouterTracker overload that takes it; otherwise the
            // no-argument pop is used.
            if(!TextUtils.isEmpty(url)) {
                RouterTracker.getInstance().pop(url);
            }else{
                RouterTracker.getInstance().pop();
            }
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        }else{
            if (callback != null) {
                callback.invoke(ElderoCallback.error("Close page failed."));
            }
        }
    }
    @JSMethod
    public void popAll(String data, JSCallback callback) throws JSONException {
        // 仅校验参数是否为合法 JSON
        new JSONObject(data);
        if(mWXSDKInstance.getContext() instanceof Activity) {
            RouterTracker.getInstance().popAll();
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        }else{
            if (callback != null) {
                callback.invoke(ElderoCallback.error("Close page failed."));
            }
        }
    }
    @JSMethod
    public void setNavBarTitle(String data, JSCallback callback) throws JSONException {
        JSONObject jsonObject =new JSONObject(data);
        if(mWXSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            // Unlike the optString calls elsewhere, getString throws when "title" is absent, so no
            // callback is sent in that case.
            activity.setTitle(jsonObject.getString("title"));
            if (callback != null) {
                callback.invoke(ElderoCallback.success(""));
            }
        }else{
            if (callback != null) {
                callback.invoke(ElderoCallback.error("set title failed."));
            }
        }
    }

}
