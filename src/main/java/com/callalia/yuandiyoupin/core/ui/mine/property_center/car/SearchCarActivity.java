/*
 * Shows a searchable, paged list of vehicles for the user's current community and opens the review
 * screen for a tapped vehicle. After the views are bound, the list is set up and the listeners are
 * attached, one page is loaded at once. Searching, pull-to-refresh and load-more all go through
 * loadList, which sends the current page number and search text and appends the result to the
 * adapter. The page field is shared state among these paths: a reset to 1 always comes with a
 * cleared list.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.car;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchCarActivity extends BaseActivity {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    /**
     * Number of the next page to request. It starts at 1 and advances only after a successful
     * load, so a failed page is asked for again on the next load-more.
     */
    private int page = 1;
    PcCarAdapter carAdapter = null;

    /**
     * ButterKnife.bind must run before initView because the views are used there. initData must
     * run before initEvent because initEvent attaches a listener to carAdapter, which is still
     * null until initData runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadList();
    }

    private void initView() {
        // Pads the top bar by the status bar height so its contents sit below the status bar.
        StatusBarUtils.setPaddingHeight(llTop);

        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        carAdapter = new PcCarAdapter();
        listContent.setAdapter(carAdapter);
    }

    private void initEvent() {


        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page and clearing the list together keep them in step: after a
                // refresh the list holds page 1 and page is 2.
                page = 1;
                carAdapter.getData().clear();
                carAdapter.notifyDataSetChanged();
                loadList();
            }
        });
        carAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes both the vehicle id and the whole item, so the review screen gets the row
                // data without a second request.
                PcShCarActivity.start(mContext, carAdapter.getItem(position).getId(), carAdapter.getItem(position));
            }
        });
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A new search starts again from page 1 with an empty list, so results for the new
                // text replace the old ones instead of being appended after them.
                page = 1;
                carAdapter.getData().clear();
                carAdapter.notifyDataSetChanged();
                loadList();
            }
        });
        ivFanhui.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }


    /**
     * 获取车辆列表
     */
    private void loadList() {
        // Three entries: page number, search text and community id.
        Map<String, String> map = new HashMap<>(3);
        map.put("page", String.valueOf(page));
        map.put("content", TextViewUtils.getText(etSearchContent));
        map.put("community_id", UserManager.getInstance().getCommunityId());
        // The request runs on an io thread and its result is delivered on the main thread, where
        // the adapter can be changed.
        addSubscription(CaroutServer.Builder.getServer().carList(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<MyCarBean>(refresh) {
                    @Override
                    public void handleSuccess(MyCarBean myCarBean) {
                        // For example, the first load asks for page 1 and leaves page at 2, so the
                        // next load-more asks for page 2.
                        page++;
                        carAdapter.addData(myCarBean.getList());
                    }
                }));
    }

}
