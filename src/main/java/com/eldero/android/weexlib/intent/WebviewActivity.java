/*
 * Shows a web page inside an in-app WebView with its own top bar. Callers start it through
 * intentActivity, which packs the URL, title, back-button flag, bar type and share fields into
 * Intent extras. onCreate sets the layout, makes the status bar white and calls initView. initView
 * reads the extras back, wires the close and back buttons, configures the WebView and loads the
 * URL. Its WebViewClient keeps every navigation in the same view and, after each page finishes,
 * refreshes the title and the close icon.
 */
package com.eldero.android.weexlib.intent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.complat.utils.BarUtils;
import com.eldero.android.weexlib.R;

public class WebviewActivity extends Activity {
    /**
     * Intent extra keys; intentActivity writes the values under these names and initView reads
     * some of them back with the same keys.
     */
    public static final String URL="URL";
    public static final String TITLE="TITLE";
    public static final String ISGOBACK="ISGOBACK";
    public static final String TOP_TYOE="TOP_TYOE";
    public static final String SHARE_TITLE="SHARE_TITLE";
    public static final String SHARE_TEXT="SHARE_TEXT";
    public static final String SHARE_URL="SHARE_URL";
    public static final String IMAGE_PATH="IMAGE_PATH";
    public static final String IMAGE_URL="IMAGE_URL";
    public static final String HAS_SHARE="HAS_SHARE";
    private String url="";
    private String title ="";
    private String isgoback ="";
    private String topType = "";//"1" 时隐藏顶部栏
    private  WebView webView;
    private ImageView close_r1;
    private TextView title_txt;//标题

    /**
     * Shorter form that opens the page without a share option, passing false and empty strings for
     * every share field.
     */
    public static void intentActivity(Activity context, String url, String title,String isGoBack,String topType){
        intentActivity(context,url,title,isGoBack,topType,false,"","","","","");
    }
    public static void intentActivity(Activity context, String url, String title,String isGoBack,String topType, boolean hasShare, String shareTitle,String shareText,String shareUrl,String imagePath, String imageUrl){
        Intent intent = new Intent();
        intent.setClass(context, WebviewActivity.class);
        intent.putExtra(URL,url);
        intent.putExtra(TITLE,title);
        intent.putExtra(ISGOBACK,isGoBack);
        intent.putExtra(TOP_TYOE,topType);
        intent.putExtra(HAS_SHARE,hasShare);
        intent.putExtra(SHARE_TITLE,shareTitle);
        intent.putExtra(SHARE_TEXT,shareText);
        intent.putExtra(SHARE_URL,shareUrl);
        intent.putExtra(IMAGE_PATH,imagePath);
        intent.putExtra(IMAGE_URL,imageUrl);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from getContentViewId, so any layout returned there must contain the
        // ids that initView looks up.
        setContentView(getContentViewId());
        BarUtils.setStatusBarColor(this, Color.WHITE,true);
        initView();
    }

    public int getContentViewId(){
        return R.layout.jssdk_webview;
    }



    public void initView(){
        // With no intent the fields keep their "" defaults; a missing extra makes getStringExtra
        // return null instead.
        Intent intent = getIntent();
        if (intent != null){
            url = intent.getStringExtra(URL);
            title = intent.getStringExtra(TITLE);
            isgoback = intent.getStringExtra(ISGOBACK);
            topType = intent.getStringExtra(TOP_TYOE);
        }
        RelativeLayout top_rl = findViewById(R.id.top_rl);

        // Only the exact string "1" hides the bar; null or any other value shows it.
        if("1".equals(topType)){
            top_rl.setVisibility(View.GONE);
        }else{
            top_rl.setVisibility(View.VISIBLE);
        }
        close_r1 = findViewById(R.id.top_close_iv);
        title_txt = findViewById(R.id.webview_title);
        title_txt.setText(title);
        close_r1.setOnClickListener(view -> finish());
        // When isgoback is "1" the back button always closes the activity; otherwise it walks back
        // through WebView history and closes only when none is left. webView is assigned further
        // down, but this listener runs only on a click, after initView has finished.
        findViewById(R.id.top_back_iv).setOnClickListener(view -> {
            if("1".equals(isgoback)){
                finish();
            }else{
                if( webView.canGoBack() ){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });

        webView = findViewById(R.id.cordova_webview);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);

        // Mixed-content mode exists only from API 21 (Lollipop); compatibility mode lets a secure
        // page load some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link clicks in this WebView
                // instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close icon appears only once there is history to go back through, because
                // the back button alone would then step back rather than leave.
                if(view.canGoBack()){
                    close_r1.setVisibility(View.VISIBLE);
                }else{
                    close_r1.setVisibility(View.GONE);
                }
                // The page's own title replaces the title passed in the intent.
                title_txt.setText(view.getTitle());
            }
        });
        webView.loadUrl(url);

    }
}
