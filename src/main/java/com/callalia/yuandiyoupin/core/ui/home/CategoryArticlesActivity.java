/*
 * Shows the first page of one article category for the community id held in UserManager. Each
 * subclass passes its fixed title and category id through the constructor.
 */
package com.callalia.yuandiyoupin.core.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.MessageCenterAdapter;
import com.callalia.yuandiyoupin.core.bean.MessageCenterBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.http.server.ArticleoutServer;
import com.callalia.yuandiyoupin.utils.click.PerfectOnItemChildClickListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A titled list of the articles of one category for the user's compound; a tap on a title opens
 * the article.
 */
abstract class CategoryArticlesActivity extends BaseActivity {
    /**
     * Fixed per subclass and read in onCreate, e.g. "45" for MaintenanceFundsActivity.
     */
    private final String title;
    private final String catId;
    private MessageCenterAdapter messageAdapter = null;

    /**
     * The system starts activities through a no-argument constructor, so each subclass must supply
     * one that calls this with its values.
     */
    CategoryArticlesActivity(String title, String catId) {
        this.title = title;
        this.catId = catId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(title);
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter for each onCreate, so addData below always starts from an empty list.
        messageAdapter = new MessageCenterAdapter();
        listContent.setAdapter(messageAdapter);
        // Listens for taps on child views of a row, not on the whole row.
        messageAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item's id is appended to the detail URL; the page opens with an empty
                // title.
                WebToolsActivity.startWebActivity(mContext, "", "http://app.example/Api/Articleout/articleDetail.html?id=" + messageAdapter.getItem(position).getId());
            }
        });
        // Only page 1 is requested; nothing loads later pages.
        Map<String, String> map = new HashMap<>(3);
        map.put("cat_id", catId);
        map.put("page", "1");
        map.put("admin_id", UserManager.getInstance().getCommunityId());
        // In RxJava 1, subscribeOn applies to the source wherever it sits in the chain, so the
        // request still runs on io and the callback on the main thread.
        addSubscription(ArticleoutServer.Builder.getServer().messageList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<MessageCenterBean>() {
                    @Override
                    public void handleSuccess(MessageCenterBean backData) {
                        // Appends the page's articles to the adapter.
                        messageAdapter.addData(backData.getArticle());
                    }
                }));
    }
}
