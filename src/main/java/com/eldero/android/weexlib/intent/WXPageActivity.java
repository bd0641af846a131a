package com.eldero.android.weexlib.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.weex.WXSDKInstance;

/**
 * The page of a Weex bundle (a .js / .bundle.wx url) under its title: it holds the Weex instance
 * that the bundle's JS calls modules through. No JS engine runs here, so the bundle is not rendered.
 */
public class WXPageActivity extends Activity {
    private WXSDKInstance mWXSDKInstance;

    public static void intentActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WXPageActivity.class);
        // Uses WebviewActivity's extra keys, so RouterTracker.pop(url) finds these pages by the
        // same URL extra.
        intent.putExtra(WebviewActivity.URL, url);
        intent.putExtra(WebviewActivity.TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(WebviewActivity.TITLE));
        // The instance is only created and given the bundle URL; nothing here renders it.
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.setBundleUrl(getIntent().getStringExtra(WebviewActivity.URL));
    }

    /**
     * Null until onCreate has run.
     */
    public WXSDKInstance getWXSDKInstance() {
        return mWXSDKInstance;
    }
}
