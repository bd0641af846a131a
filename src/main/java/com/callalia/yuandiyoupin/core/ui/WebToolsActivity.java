/*
 * Opens a URL in a WebView, with the given title in the title bar. startWebActivity writes both
 * values into the Intent under the keys "title" and "url", and onCreate reads them back under the
 * same keys.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

/**
 * A web page under the app's title bar.
 */
public class WebToolsActivity extends BaseActivity
{
    /**
     * Both keys must match what onCreate reads; renaming one on only one side leaves the value
     * null.
     */
    public static void startWebActivity(Context context, String title, String url)
    {
        Intent intent = new Intent(context, WebToolsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tools);
        // A null extra here gives a null title.
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
