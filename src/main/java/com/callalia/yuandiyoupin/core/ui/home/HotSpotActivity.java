/*
 * Lists the hot articles in a single column, from one request with no parameters. A tap on a row
 * builds the detail URL from that row's id and opens it in WebToolsActivity.
 */
package com.callalia.yuandiyoupin.core.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.question.Question2Adapter;
import com.callalia.yuandiyoupin.core.bean.question.QuestionNewBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.http.server.ArticleoutServer;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 热点: the hot articles; a tap opens the article.
 */
public class HotSpotActivity extends BaseActivity {
    /**
     * Assigned in onCreate before the request starts, so the callback always finds it set.
     */
    private Question2Adapter hotAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("热点");
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        hotAdapter = new Question2Adapter();
        listContent.setAdapter(hotAdapter);
        // An item click covers the whole row, unlike the child-view click in
        // CategoryArticlesActivity.
        hotAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the same detail URL form as the category lists, with an empty title.
                WebToolsActivity.startWebActivity(mContext, "", "http://app.example/Api/Articleout/articleDetail.html?id=" + hotAdapter.getItem(position).getId());
            }
        });
        // subscribeOn still moves the request to io even though it comes after observeOn.
        addSubscription(ArticleoutServer.Builder.getServer().hotNewsList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<QuestionNewBean>() {
                    @Override
                    public void handleSuccess(List<QuestionNewBean> data) {
                        // Appends the whole list; an empty list adds nothing.
                        hotAdapter.addData(data);
                    }
                }));
    }
}
