/*
 * Shows the user's bound vehicles as a paged list, with pull-to-refresh, load-more, and actions to
 * add, edit or unbind a vehicle. onCreate binds the views, builds the list and its listeners, then
 * requests page 1. loadList sends the current page number; on success it appends the returned
 * items and advances the page. Pull-to-refresh, returning to the screen, and a successful unbind
 * all reset the page to 1, empty the adapter and reload. Add and edit open AddCarActivity.
 * Unbinding first asks for confirmation and only then calls deleteCar.
 */
package com.callalia.yuandiyoupin.core.ui.mine.car;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.MyCarAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyCarBean;
import com.callalia.yuandiyoupin.http.server.CarinServer;
import com.callalia.yuandiyoupin.http.server.CaroutServer;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectOnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe：  物业：我的车辆
 */
public class MyCarActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and also handed to the list subscriber in loadList.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    @BindView(R.id.tv_add_car)
    TextView tvAddCar;

    /**
     * Next page number to request. It only advances after a successful load, so after a failed
     * request the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Created in initData. onRestart, the listeners and both request callbacks dereference it, so
     * initData must run before any of them.
     */
    MyCarAdapter carAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        // Must come before initView, because it fills the @BindView fields that initView uses.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();

        // The first page is requested only after the adapter and listeners exist, so the results
        // have somewhere to go.
        loadList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from AddCarActivity or any other screen rebuilds the list from page 1, so
        // added or edited vehicles show up. Clearing the adapter first keeps rows from being
        // appended a second time.
        carAdapter.getData().clear();
        carAdapter.notifyDataSetChanged();
        page = 1;
        loadList();
    }

    private void initView() {
        setTitle("车辆管理");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        carAdapter = new MyCarAdapter();
        listContent.setAdapter(carAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current page unchanged; loadList advances it only on
                // success.
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets both the page and the rows, so page 1 replaces the list instead of being
                // added to the end.
                page = 1;
                carAdapter.getData().clear();
                carAdapter.notifyDataSetChanged();
                loadList();
            }
        });
        tvAddCar.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the add screen with an empty id. Editing, by contrast, passes the item's
                // id together with the item.
                AddCarActivity.start(mContext, "");
            }
        });
        carAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View v, int position) {
                switch (v.getId()) {
                    case R.id.tv_xiugai:
                        // Passes the tapped row's id and the whole bean, so the edit screen opens
                        // with the existing vehicle.
                        AddCarActivity.start(mContext, carAdapter.getItem(position).getId(), carAdapter.getItem(position));
                        break;
                    case R.id.shanchu:
                        // Shows a confirmation dialog; deleteCar runs only when OK is pressed.
                        new ZQAlertView(mContext)
                                .setText("你确定解除绑定吗？")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // position was captured at click time, and the item is
                                        // looked up only when OK is pressed.
                                        deleteCar(carAdapter.getItem(position).getId());
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    private void loadList() {
        // The capacity of 3 is just an initial size; only the page key is put.
        Map<String, String> data = new HashMap<>(3);
        data.put("page", String.valueOf(page));
        // subscribeOn runs the request on the io scheduler wherever it appears in the chain.
        // observeOn delivers handleSuccess on the main thread, where the adapter can be changed.
        addSubscription(CaroutServer.Builder.getServer().carList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<MyCarBean>(refresh) {
                    @Override
                    public void handleSuccess(MyCarBean bean) {
                        // Example: once page 1 succeeds, page becomes 2, so the next load-more
                        // asks for page 2.
                        page++;
                        // Appends the rows rather than replacing them; refresh and reset paths
                        // clear the adapter beforehand.
                        carAdapter.addData(bean.getList());
                    }

                }));
    }

    private void deleteCar(String id) {
        Map<String, String> data = new HashMap<>(3);
        data.put("id", id);
        addSubscription(CarinServer.Builder.getServer().deleteCar(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object bean) {
                        ToastUtils.showLongSafe("解绑成功");
                        // After an unbind, the whole list is reloaded from page 1 rather than one
                        // row being removed.
                        page = 1;
                        carAdapter.getData().clear();
                        carAdapter.notifyDataSetChanged();
                        loadList();
                    }

                }));
    }
}
