/*
 * Shows the current user's privilege orders as a paged list. onCreate binds views, sets up the
 * adapter, requests page 1 and then attaches listeners. Each loaddata call asks VipServer's
 * order_list for the page held in page and appends the result. Load-more just calls loaddata
 * again, while pull-to-refresh first empties the adapter and resets page to 1. page and max_page
 * are shared by these paths and advance only when a response arrives. A customer-service row opens
 * the phone dialer with the stored phone value.
 */
package com.callalia.yuandiyoupin.core.ui.vip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.vip.PrivilegeOrderListAdapter;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.bean.vip.PrivilegeOrderListBean;
import com.callalia.yuandiyoupin.http.server.VipServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivilegeOrderActivity extends BaseActivity {


    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    /**
     * Number of the next page to request; it starts at 1 and moves on only after a successful
     * response, so a failed load asks for the same page again.
     */
    private int page = 1;
    /**
     * Latest total_page reported by the server, compared with page to decide when load-more ends.
     */
    private int max_page ;
    private PrivilegeOrderListAdapter listAdapter = null;
    /**
     * Filled in initViews from UserManager's getmid value.
     */
    private String phone ;
    @BindView(R.id.ll_privilege_detail_kf)
    LinearLayout llPrivilegeDetailKf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_order);
        // Binding must come first because initViews and initEvent use the injected views.
        ButterKnife.bind(this);


        initViews();
        loaddata();
        initEvent();
    }

    private void loaddata() {
        Map<String,String> map = new HashMap<String,String>(10) ;
        map.put("out_user_id", UserManager.getInstance().getUserId());
        map.put("mid",UserManager.getInstance().getmid()) ;
        map.put("page",String.valueOf(page));
        // The request runs on the io scheduler and results come back on the main thread, so
        // handleSuccess can touch the adapter and refresh layout directly.
        addSubscription(VipServer.Builder.getServer().order_list(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                        new BaseObjSubscriber<PrivilegeOrderListBean>(refrensh) {
                            @Override
                            public void handleSuccess(PrivilegeOrderListBean bean) {

                                // Each page is appended; a refresh has cleared the list first.
                                listAdapter.addData(bean.getList());
                                page++ ;
                                // Example: total_page 3 and a first load leave page at 2, so
                                // load-more stays open; after the third load page becomes 4 and
                                // no more data is signalled.
                                max_page = bean.getTotal_page();
                                if(page>max_page){
                                    refrensh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                )) ;
    }

    private void initViews() {
        setTitle("订单列表");
        phone = UserManager.getInstance().getmid() ;

        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new PrivilegeOrderListAdapter();
        listContent.setAdapter(listAdapter);
    }
    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loaddata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and redrawing before the reload keeps the old rows from being followed
                // by page 1 a second time.
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
                page = 1 ;
                loaddata();
            }
        });

        llPrivilegeDetailKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is also true for null, so with no stored value the tap does
                // nothing.
                if(!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent();
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
    }

}
