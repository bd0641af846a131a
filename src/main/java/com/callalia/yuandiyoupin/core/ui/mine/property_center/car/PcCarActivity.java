/*
 * Shows, page by page in a pull-to-refresh list, the cars requested with is_check "0" for the
 * community id from UserManager.getIsWuYe. onResume, the refresh listener and loadList share the
 * page field. A reset sets page to 1 and empties the adapter, and each successful response appends
 * its list and moves page forward by one. The right-hand icon opens SearchCarActivity, and a row
 * tap opens PcShCarActivity with that car's id and bean. Because onResume reloads from page 1, the
 * list is up to date when the user returns from the review screen.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.car;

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
import com.callalia.yuandiyoupin.core.adapter.mine.PcCarAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyCarBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.CaroutServer;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PcCarActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Next page number to request. It starts at 1 and goes up by one after each successful load.
     */
    private int page = 1;

    PcCarAdapter carAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_car);
        ButterKnife.bind(this);
        initView();
        initData();
        // No load happens here. onResume runs right after onCreate and makes the first request.
        initEvent();
    }

    private void initView() {
        setTitle("审核车辆");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // ivRight comes from BaseActivity. Here it becomes the search button.
        ivRight.setImageResource(R.drawable.life_search);
    }

    private void initData() {
        carAdapter = new PcCarAdapter();
        listContent.setAdapter(carAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset order matters: set page to 1, then empty the adapter, then request. In any other
        // order a response could append to old rows or fetch a later page.
        page = 1;
        carAdapter.getData().clear();
        carAdapter.notifyDataSetChanged();
        loadList();
    }

    private void initEvent() {

        ivRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(SearchCarActivity.class);
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the current page value, which already points past the last
                // loaded page. For example, after pages 1 and 2 have loaded, page is 3.
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                carAdapter.getData().clear();
                carAdapter.notifyDataSetChanged();
                loadList();
            }
        });

        carAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PcShCarActivity.start(mContext, carAdapter.getItem(position).getId(), carAdapter.getItem(position));
            }
        });
    }

    private void loadList() {
        // Three parameters: the page number, the fixed is_check filter "0", and the community id
        // from UserManager.
        Map<String, String> map = new HashMap<>(3);
        map.put("page", String.valueOf(page));
        map.put("is_check", "0");
        map.put("community_id", UserManager.getInstance().getIsWuYe());

        addSubscription(CaroutServer.Builder.getServer().carList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<MyCarBean>(refresh) {
                    @Override
                    public void handleSuccess(MyCarBean bean) {
                        // page goes up only on success, so after a failed request the next load
                        // more asks for the same page again.
                        page++;
                        carAdapter.addData(bean.getList());
                    }
                }));
    }
}
