/*
 * Shows the user's community's owners' committee as a one-row, sideways-scrolling list of people
 * above a web page, both filled from a single server reply. onCreate binds the views, sets up the
 * list with its adapter and configures the WebView, and only then calls loadData, so both targets
 * exist before a reply can arrive. On success the reply's list goes to the adapter and its article
 * value is loaded into the WebView as a URL.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.OwnersCommitteeUserAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.OwnersCommitteeBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.AgentoutServer;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnersCommitteeActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Created in initViews and filled in loadData's success callback, so initViews must run before
     * loadData.
     */
    private OwnersCommitteeUserAdapter ownersCommitteeUserAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owners_committee);
        ButterKnife.bind(this);
        initViews();
        initWebView();
        loadData();
    }

    private void initViews() {
        setTitle("业主委员会");
        // A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        ownersCommitteeUserAdapter = new OwnersCommitteeUserAdapter();
        listContent.setAdapter(ownersCommitteeUserAdapter);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // 让js可以弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        // 支持内容重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);//隐藏控制
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Returning true after loadUrl keeps clicked links inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果不需要其他对点击链接事件的处理返回true，否则返回false
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void loadData() {
        // Only the current user's community id is sent; it is read from UserManager at the time of
        // the call.
        Map<String, String> map = new HashMap<>(3);
        map.put("community_id", UserManager.getInstance().getCommunityId());
        // The request runs on the io scheduler and the callback runs on the main thread, because
        // the adapter and WebView may only be touched from the UI thread.
        addSubscription(AgentoutServer.Builder.getServer()
                .ownerCommitteeCheck(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<OwnersCommitteeBean>() {
                    @Override
                    public void handleSuccess(OwnersCommitteeBean bean) {
                        // Only the success path is handled here; on a failed request neither the
                        // list nor the page is filled.
                        ownersCommitteeUserAdapter.addData(bean.getList());
                        webView.loadUrl(bean.getArticle());
                    }
                }));
    }
}
