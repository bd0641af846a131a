/*
 * Lists one service provider's goods, filtered by keyword, hot id and category, in pages, and
 * opens a tapped item as a WeChat mini program page. start packs the name, hot id, keyword and
 * category into the intent. initViews reads them back, creates the WeChat API handle and sets up
 * the list with dividers. lastData sends these filters, the provider id and the page number; on
 * success it increments page and appends the returned goods. Refresh resets page to 1 and clears
 * the adapter before fetching, while load-more fetches the next page.
 */
package com.callalia.yuandiyoupin.core.ui.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.life.GoodsListAdapter;
import com.callalia.yuandiyoupin.core.bean.home.HomeGoodsBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.SeveroutServer;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private String name = "";
    private String hotId = "";
    private String word = "";
    private String catId = "";
    /**
     * Next page to request. It is raised only in handleSuccess, so a failed load is retried with
     * the same page.
     */
    private int page = 1;

    private GoodsListAdapter goodsListAdapter = null;
    /**
     * Created in initViews and used only to send the mini program launch request when an item is
     * tapped.
     */
    private IWXAPI api = null;

    public static void start(Context context, String name, String hotId, String word, String catId) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("hot_id", hotId);
        intent.putExtra("word", word);
        intent.putExtra("cat_id", catId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);

        initViews();
        initData();
        initEvent();
        lastData();
    }

    private void initViews() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // These extras come from start; any that were not supplied are null and are sent to the
        // server that way.
        hotId = getIntent().getStringExtra("hot_id");
        name = getIntent().getStringExtra("name");
        word = getIntent().getStringExtra("word");
        catId = getIntent().getStringExtra("cat_id");

        setTitle(name);

        listContent.setLayoutManager(new LinearLayoutManager(mContext));

        // Draws a divider between rows in the colorf7f8fa colour, with the width value passed to
        // Divider as given.
        listContent.addItemDecoration(Divider
                .builder()
                .width(28)
                .color(getResources().getColor(R.color.colorf7f8fa))
                .build());
    }

    private void initData() {
        goodsListAdapter = new GoodsListAdapter();
        listContent.setAdapter(goodsListAdapter);
    }

    private void initEvent() {
        goodsListAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Builds the request that asks WeChat to open the mini program's details page for
                // the tapped goods id. For example, goods id 42 gives the path
                // pages/details/index?id=42.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "pages/details/index?id=" + goodsListAdapter.getItem(position).getGoods_id();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                // api is set in initViews, which onCreate runs before the listener is attached, so
                // it is not null here.
                api.sendReq(req);
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                lastData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page reset and the clear go together so that the fresh page 1 replaces the
                // old list instead of being appended to it.
                page = 1;
                goodsListAdapter.getData().clear();
                goodsListAdapter.notifyDataSetChanged();
                lastData();
            }
        });
    }

    private void lastData() {
        Map<String, String> map = new HashMap<>(3);
        // sever_id carries the provider id held by UserManager, not a value from the intent.
        map.put("sever_id", UserManager.getInstance().getFuwushangId());
        map.put("keyword", word);
        map.put("hot_id", hotId);
        map.put("cat_id", catId);
        map.put("page", String.valueOf(page));

        addSubscription(SeveroutServer.Builder.getServer()
                .severGoodsList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<HomeGoodsBean>(refresh) {
                    @Override
                    public void handleSuccess(HomeGoodsBean backData) {
                        // For example, after page 1 loads, page becomes 2 and the next load-more
                        // requests page 2; the new goods are appended below the existing ones.
                        page++;
                        goodsListAdapter.addData(backData.getList());
                    }
                }));
    }
}
