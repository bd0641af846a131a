/*
 * Shows a horizontal row of members and a web page for the community id passed in. Both come from
 * one ownerCommitteeCheck response. onCreate binds the views first, then sets up the list and the
 * WebView, and starts the request last, so every view and the adapter exist when the response
 * arrives.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

import android.content.Context;
import android.content.Intent;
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
import com.callalia.yuandiyoupin.core.adapter.mine.HuanWuWeiAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.OwnersCommitteeBean;
import com.callalia.yuandiyoupin.http.server.AgentoutServer;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 环卫维: the sanitation team of a community (shequ), in the form of the owners committee: a row of
 * members and the team's web page, both from Agentout ownerCommitteeCheck asked by shequ_id.
 */
public class HuanWuWeiActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Created in initViews before loadData runs, so handleSuccess never sees it null.
     */
    private HuanWuWeiAdapter huanWuWeiAdapter = null;
    /**
     * Replaced in onCreate by the Intent extra, which is null when the activity is opened without
     * start.
     */
    private String shequId = "";

    /**
     * The only place the "shequId" extra is written; onCreate reads the same key.
     */
    public static void start(Context context, String shequId) {
        Intent intent = new Intent(context, HuanWuWeiActivity.class);
        intent.putExtra("shequId", shequId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owners_committee);
        // Must run before initViews, because the bound fields stay null until then.
        ButterKnife.bind(this);
        shequId = getIntent().getStringExtra("shequId");
        initViews();
        initWebView();
        loadData();
    }

    private void initViews() {
        setTitle("环卫维");
        // A span count of 1 in horizontal orientation gives one scrolling row.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        huanWuWeiAdapter = new HuanWuWeiAdapter();
        listContent.setAdapter(huanWuWeiAdapter);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The wide viewport together with overview mode fits the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Enables DOM storage for pages that use it.
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same view and returns true, so no other app takes the
                // link.
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void loadData() {
        // Sized for three entries, but only shequ_id is put.
        Map<String, String> map = new HashMap<>(3);
        map.put("shequ_id", shequId);
        addSubscription(AgentoutServer.Builder.getServer()
                .ownerCommitteeCheck(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<OwnersCommitteeBean>() {
                    @Override
                    public void handleSuccess(OwnersCommitteeBean bean) {
                        // Members are appended to the row, and the article string is loaded as the
                        // page URL.
                        huanWuWeiAdapter.addData(bean.getList());
                        webView.loadUrl(bean.getArticle());
                    }
                }));
    }
}
