/*
 * Shows the privilege card storefront. On creation it binds views, sets up four lists with their
 * adapters, requests the goods list, and then wires the click listeners. The server response is
 * kept in the bean field and fed into all four adapters. Taps on the new and hot grids look up the
 * tapped item's id in that stored bean and open the detail screen. The category strip scrolls the
 * content list to the matching row, and two footer buttons open the dialer or the order list.
 */
package com.callalia.yuandiyoupin.core.ui.vip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.vip.PrivilegeCateAdapter;
import com.callalia.yuandiyoupin.core.adapter.vip.PrivilegeHotAdapter;
import com.callalia.yuandiyoupin.core.adapter.vip.PrivilegeListAdapter;
import com.callalia.yuandiyoupin.core.adapter.vip.PrivilegeNewAdapter;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.bean.vip.VipGoodsListBean;
import com.callalia.yuandiyoupin.http.server.VipServer;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivilegeCardActivity extends BaseActivity {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.iv_privilege_img)
    ImageView ivPrivilegeImg;
    @BindView(R.id.list_fl)
    RecyclerView listFl;
    @BindView(R.id.list_f2)
    RecyclerView listF2;
    @BindView(R.id.list_top)
    RecyclerView listTop;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.ll_privilege_detail_kf)
    LinearLayout llPrivilegeDetailKf;
    @BindView(R.id.ll_privilege_detail_order)
    LinearLayout llPrivilegeDetailOrder;
    /**
     * Read from UserManager's getmid in initview and used as the dial target; the dial button does
     * nothing while it is empty.
     */
    private String phone;
    private PrivilegeNewAdapter privilegeNewAdapter;
    private PrivilegeHotAdapter privilegeHotAdapter;
    private PrivilegeCateAdapter privilegeCateAdapter;
    private PrivilegeListAdapter privilegeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_card);
        ButterKnife.bind(this);
        // initview must run before initlistener because it creates the adapters that initlistener
        // attaches listeners to. loaddata only starts an asynchronous request, so the listeners
        // are in place before any data arrives.
        initview();
        loaddata();
        initlistener();
    }

    private void initlistener() {
        privilegeCateAdapter.setOnItemListener(new PrivilegeCateAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                privilegeCateAdapter.setDefSelect(position);

                // The category strip and the content list are both filled from getList_cate in
                // setdata, so a category index is also the row index of its section in
                // listContent. For example, tapping the third category (position 2) puts row 2 at
                // the top with zero offset. The cast holds because initview gives listContent a
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) listContent.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        privilegeNewAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // bean stays null until the goods list response arrives, so taps made before then
                // are ignored instead of dereferencing it.
                if (bean != null) {
                    // The position indexes getList_new directly, which lines up because
                    // privilegeNewAdapter was filled from that same list.
                    PrivilegeDetailActivity.start(mContext,bean.getList_new().get(position).getId());
                }

            }
        });
        privilegeHotAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (bean != null) {
                    PrivilegeDetailActivity.start(mContext,bean.getList_hot().get(position).getId());
                }
            }
        });
    }

    private void loaddata() {
        // The request runs on the IO scheduler and delivers its result on the main thread, so
        // setdata may touch views; addSubscription ties the request to the base activity.
        addSubscription(VipServer.Builder.getServer().goods_list()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<VipGoodsListBean>() {
                    @Override
                    public void handleSuccess(VipGoodsListBean bean) {
                        setdata(bean);
                    }
                }));
    }

    private void initview() {
        setTitle("特权卡");
        phone = UserManager.getInstance().getmid();
        // The new and hot grids show four columns each, while listTop is a single-row horizontal
        // grid so categories scroll sideways.
        listFl.setLayoutManager(new GridLayoutManager(mContext, 4));
        listF2.setLayoutManager(new GridLayoutManager(mContext, 4));
        listTop.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        listContent.setLayoutManager(new LinearLayoutManager(this));

        privilegeNewAdapter = new PrivilegeNewAdapter();
        listFl.setAdapter(privilegeNewAdapter);

        privilegeHotAdapter = new PrivilegeHotAdapter();
        listF2.setAdapter(privilegeHotAdapter);

        privilegeCateAdapter = new PrivilegeCateAdapter();
        listTop.setAdapter(privilegeCateAdapter);
        // Marks index 0 as selected before any data loads, so the strip opens with the first
        // category highlighted.
        privilegeCateAdapter.setDefSelect(0);

        privilegeListAdapter = new PrivilegeListAdapter();
        listContent.setAdapter(privilegeListAdapter);

    }

    /**
     * Holds the last goods-list response, which the item click listeners read to map a tapped
     * position to a goods id.
     */
    private VipGoodsListBean bean = null;

    private void setdata(VipGoodsListBean bean) {
        this.bean = bean;
        ImageLoadUitls.loadImage(ivPrivilegeImg, bean.getAd());
        // addData appends, so a second response would add to the items already shown rather than
        // replace them.
        privilegeNewAdapter.addData(bean.getList_new());
        privilegeHotAdapter.addData(bean.getList_hot());
        privilegeCateAdapter.addData(bean.getList_cate());
        privilegeListAdapter.addData(bean.getList_cate());

    }


    @OnClick({R.id.ll_privilege_detail_kf, R.id.ll_privilege_detail_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_privilege_detail_kf:
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
            case R.id.ll_privilege_detail_order:
                toActivity(PrivilegeOrderActivity.class);
                break;
        }
    }


}
