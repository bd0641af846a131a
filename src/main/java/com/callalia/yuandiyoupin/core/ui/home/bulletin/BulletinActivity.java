/*
 * Shows a paged list of articles for one category and opens a tapped article in the in-app web
 * screen. Callers launch it through start, which stores the title and category id as intent
 * extras; initView reads them back, so launching without them leaves title and catId null.
 * loadList sends the category, the current page and the community id; on success it advances page
 * and appends the results. The page counter and the adapter contents must therefore move together.
 * Pull-to-refresh resets page to 1 and empties the adapter before loading, while load-more just
 * requests the next page.
 */
package com.callalia.yuandiyoupin.core.ui.home.bulletin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.home.BulletinAdapter;
import com.callalia.yuandiyoupin.core.bean.home.BulletinBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.http.server.ArticleoutServer;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BulletinActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Next page to request. It is raised only after a successful response, so a failed request
     * leaves it unchanged and the next load-more asks for the same page again.
     */
    private int page = 1;
    private String title = "";
    private String catId = "";

    BulletinAdapter bulletinAdapter = null;

    /**
     * The extra keys written here must match the ones initView reads.
     */
    public static void start(Context context, String title, String catId) {
        Intent i = new Intent(context, BulletinActivity.class);
        i.putExtra("cat_id", catId);
        i.putExtra("title", title);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadList();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        catId = getIntent().getStringExtra("cat_id");

        setTitle(title);

        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        bulletinAdapter = new BulletinAdapter();

        listContent.setAdapter(bulletinAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset the page and clear the items together. Clearing alone would skip the
                // earlier pages, and resetting alone would show page 1 twice.
                page = 1;
                bulletinAdapter.getData().clear();
                bulletinAdapter.notifyDataSetChanged();
                loadList();
            }
        });
        bulletinAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped article's id is appended as the id query parameter of the detail
                // page, and an empty title is passed.
                WebToolsActivity.startWebActivity(mContext, "", "http://community.example/Api/Articleout/articleDetail.html?id=" + bulletinAdapter.getItem(position).getId());
            }
        });
    }

    private void loadList() {
        Map<String, String> map = new HashMap<>(3);
        map.put("cat_id", catId);
        map.put("page", String.valueOf(page));
        // The admin_id parameter carries the current user's community id.
        map.put("admin_id", UserManager.getInstance().getCommunityId());

        addSubscription(ArticleoutServer.Builder.getServer()
                .articleList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<BulletinBean>(refresh) {
                    @Override
                    public void handleSuccess(BulletinBean backData) {
                        // For example, the first call requests page 1 and success raises page to
                        // 2, so the next load-more asks for page 2.
                        page++;
                        bulletinAdapter.addData(backData.getArticle());
                    }
                }));
    }
}
