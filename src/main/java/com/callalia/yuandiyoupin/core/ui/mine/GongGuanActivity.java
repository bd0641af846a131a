/*
 * Shows a paged list of articles from one fixed category, together with a banner, and opens an
 * article's detail page in WebToolsActivity when an item is tapped. onCreate binds the views, then
 * builds the list and adapter, and only after that attaches listeners, because initEvent needs the
 * adapter that initData creates. The shared page counter drives loadList: pull-to-refresh resets
 * it to 1 and empties the list, load-more asks for the next page, and a successful response
 * appends items and advances the counter.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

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
import com.callalia.yuandiyoupin.utils.banner.ImageBannerUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 共管账户
 */

public class GongGuanActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Holds the next page to request, so a failed load leaves it unchanged and the next attempt
     * asks for the same page.
     */
    private int page = 1;
    BulletinAdapter bulletinAdapter = null;

    private BulletinBean bulletinBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongguan);
        // Binding must come before initViews and initData, which use the view fields.
        ButterKnife.bind(this);

        initViews();
        initData();
        initEvent();
        loadList();
    }

    private void initViews() {
        setTitle("共管账户");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private void initData() {
        ImageBannerUtils.ImageStringBanner(this, banner);
        bulletinAdapter = new BulletinAdapter();
        listContent.setAdapter(bulletinAdapter);

    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which the last success has already
                // advanced.
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and clearing the adapter first keeps the reload from
                // appending page 1 after old items; after pages 1 and 2 have loaded, page is 3 and
                // becomes 1 here.
                page = 1;
                bulletinAdapter.getData().clear();
                bulletinAdapter.notifyDataSetChanged();
                loadList();

            }
        });
        bulletinAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail address is built by appending the tapped item's id, so an item with
                // id 7 opens the page with "?id=7".
                WebToolsActivity.startWebActivity(mContext, "", "http://api.example/Api/Articleout/articleDetail.html?id=" + bulletinAdapter.getItem(position).getId());
            }
        });

    }

    /**
     * 请求列表数据
     */
    private void loadList() {
        Map<String, String> params = new HashMap<>(3);
        // Only the page number varies between calls; admin_id is filled from the community id in
        // UserManager.
        params.put("cat_id", "42");
        params.put("page", String.valueOf(page));
        params.put("admin_id", UserManager.getInstance().getCommunityId());

        addSubscription(ArticleoutServer.Builder.getServer().articleList(params)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<BulletinBean>(refresh) {
                    @Override
                    public void handleSuccess(BulletinBean data) {
                        bulletinBean = data;
                        // The counter advances only on success; a first load of page 1 leaves page
                        // at 2 for the next load-more.
                        page++;
                        // addData appends to the existing items, while the banner is replaced with
                        // whatever the latest page returned.
                        bulletinAdapter.addData(data.getArticle());
                        banner.setDatas(data.getBanner());
                    }
                }));
    }
}
