/*
 * Lists the user's repair requests page by page in a pull-to-refresh list, and opens a request's
 * detail on tap. onCreate binds the views and creates the adapter before it wires the listeners.
 * onResume then empties the list and loads page 1. Each page that arrives is appended and the page
 * counter moves on, so load-more fetches the following page and a failed load retries the same
 * one.
 */
package com.callalia.yuandiyoupin.core.ui.mine.repair;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.MyRepairAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyRepairBean;
import com.callalia.yuandiyoupin.http.server.RepairServer;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe： 我的报修, paged; a tap opens the repair's detail.
 */
public class MyRepairActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    MyRepairAdapter repairAdapter = null;
    /**
     * The next page to send. It advances only in the success handler.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_repair);
        ButterKnife.bind(this);
        initView();
        // Must run after initData, since the listeners are set on the adapter made there.
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume lets a request just filed or changed elsewhere show
        // up when the user returns.
        page = 1;
        repairAdapter.getData().clear();
        repairAdapter.notifyDataSetChanged();
        loadList();
    }

    private void initView() {
        setTitle("我的报修");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        repairAdapter = new MyRepairAdapter();
        listContent.setAdapter(repairAdapter);
    }

    private void initEvent() {
        repairAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped request's id is passed to the repair detail screen.
                RepairInfoActivity.start(mContext, repairAdapter.getItem(position).getId());
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the page number left by the last success, without a reset.
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                repairAdapter.getData().clear();
                repairAdapter.notifyDataSetChanged();
                loadList();
            }
        });
    }

    private void loadList() {
        Map<String, String> map = new HashMap<>(2);
        // Only the page is sent; the list is not filtered by community or type.
        map.put("page", String.valueOf(page));
        addSubscription(RepairServer.Builder.getServer().repairList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyRepairBean>(refresh) {
                    @Override
                    public void handleSuccess(List<MyRepairBean> myRepairBeans) {
                        // Example: once page 3 is appended, page becomes 4 for the next load-more.
                        repairAdapter.addData(myRepairBeans);
                        page++;
                    }
                }));
    }
}
