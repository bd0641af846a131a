/*
 * Lists the provider's newest goods that match a name passed in by the caller, one page at a time
 * in a pull-to-refresh list. start puts the name in the intent, initView reads it, and loadList
 * sends it as the keyword on every request along with the current page. Refresh empties the list
 * and goes back to page 1, and load-more asks for the next page. Tapping a row opens that goods'
 * details page in a WeChat mini program.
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
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.life.LifeGoodsAdapter;
import com.callalia.yuandiyoupin.core.bean.life.LifeGoodsBean;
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

/**
 * 最新上新
 */

public class LifeGoodsActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    LifeGoodsAdapter lifeAdapter = null;//商品列表

    public static void start(Context context, String goodsName) {
        Intent starter = new Intent(context, LifeGoodsActivity.class);
        // When goodsName is null, getStringExtra later returns null, and loadList puts that value
        // into its params unchanged.
        starter.putExtra("goods_name",goodsName);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_goods);
        // Views must be bound before initView, which sets the list's layout manager.
        ButterKnife.bind(this);
        initView();
        initData();
        // initData runs before initEvent, which sets the click listener on the adapter that
        // initData creates.
        initEvent();
        loadList();
    }
    private String goodsName = null;
    private void initView() {
        setTitle("最新上新");
        goodsName = getIntent().getStringExtra("goods_name");

        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        lifeAdapter = new LifeGoodsAdapter();
        listContent.setAdapter(lifeAdapter);
    }

    private IWXAPI api = null;

    private void initEvent() {
        // Created before any tap can send a request through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        lifeAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                // position indexes lifeAdapter's own data; this list has no header view.
                req.path = "pages/details/index?id=" + lifeAdapter.getItem(position).getGoods_id();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: after two pages have loaded, page is 3; resetting it to 1 and clearing
                // the rows lets the reply fill the list from the top.
                page = 1;
                lifeAdapter.getData().clear();
                lifeAdapter.notifyDataSetChanged();
                loadList();
            }
        });
    }

    private int page = 1;

    /**
     * The service provider's new goods (hot_id 1) whose names hold the goods name, newest first
     * (type 3), a page at a time; page moves on only after a success.
     */
    private void loadList() {
        Map<String, String> params = new HashMap<>(5);
        params.put("sever_id", UserManager.getInstance().getFuwushangId());
        params.put("hot_id", "1");
        params.put("keyword", goodsName);
        params.put("type", "3");
        params.put("page", String.valueOf(page));
        // The request runs on the io scheduler and its reply is handled on the main thread, where
        // the adapter may be changed.
        addSubscription(SeveroutServer.Builder.getServer()
                .lifeSeverGoodsList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<LifeGoodsBean>(refresh) {
                    @Override
                    public void handleSuccess(LifeGoodsBean listBean) {
                        page++;
                        // Appends the page's rows; refresh is the only path that empties them.
                        lifeAdapter.addData(listBean.getList());
                    }
                }));
    }
}
