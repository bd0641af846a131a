/*
 * Shows the user's property rooms in a vertical list, loaded from PropertyServer.userRoomList, and
 * sends taps on the list to other screens. onCreate binds the views, builds the adapter, wires the
 * listeners and then loads the list once. onRestart empties the adapter and loads again, so the
 * list is fresh when the user comes back from another screen. Tapping the add label opens
 * AddEstateAcyivity, a tap on a row's child view opens AddEstateMemberActivity for that room, and
 * a tap on the row itself picks a screen from the row's is_check value.
 */
package com.callalia.yuandiyoupin.core.ui.mine.estate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.MyEstateAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyEstateBean;
import com.callalia.yuandiyoupin.http.server.PropertyServer;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectOnItemChildClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyEstateAcyivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_estate)
    TextView tvEstate;

    /**
     * Set in initData. onRestart and every click listener use it, so initData must run before
     * initEvent and before any restart.
     */
    MyEstateAdapter estateAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_estate);
        // Binding must come before initView and initEvent, which use listContent and tvEstate.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The list must be cleared before loadList because handleSuccess appends with addData and
        // does not replace the rows. Without this step each restart would show the rooms twice.
        estateAdapter.getData().clear();
        estateAdapter.notifyDataSetChanged();
        loadList();
    }

    private void initView() {
        setTitle("我的房产");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        estateAdapter = new MyEstateAdapter();
        listContent.setAdapter(estateAdapter);
    }

    private void initEvent() {
        tvEstate.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(AddEstateAcyivity.class);
            }
        });
        estateAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AddEstateMemberActivity.start(mContext, estateAdapter.getItem(position).getRoom_id());
            }
        });

        estateAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only "1" and "2" lead anywhere. "1" opens the member list for the room, and "2"
                // reopens the add screen with the whole bean. Any other value makes the tap do
                // nothing.
                if (estateAdapter.getItem(position).getIs_check().equals("1")) {
                    EstateMemberActivity.start(mContext, estateAdapter.getItem(position).getRoom_id());
                } else if (estateAdapter.getItem(position).getIs_check().equals("2")) {
                    AddEstateAcyivity.start(mContext, estateAdapter.getItem(position));
                }
            }
        });
    }

    private void loadList() {
        // The request runs on the io scheduler and the callback runs on the main thread, so
        // addData changes the adapter on the UI thread. The subscription is passed to
        // BaseActivity's addSubscription.
        addSubscription(PropertyServer.Builder.getServer().userRoomList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyEstateBean>() {
                    @Override
                    public void handleSuccess(List<MyEstateBean> list) {
                        estateAdapter.addData(list);
                    }
                }));
    }
}
