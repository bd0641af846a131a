/*
 * Shows two five-column icon grids: one filled once at creation from the full icon list, and one
 * cleared and refilled from the icon history list on every resume. Tapping an icon in either grid
 * first posts an id to the icon history endpoint. It then routes by the item's type and jump id to
 * a bulletin page, to this same screen, or to one of nine fixed screens. The bulletin row checks
 * the user's community id and status to choose between an add-estate prompt, the owners committee
 * screen and the voting meeting screen. Every network call runs on the io scheduler and delivers
 * its result to the adapters on the main thread.
 */
package com.callalia.yuandiyoupin.core.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.home.ShopZhuanQuAdapter;
import com.callalia.yuandiyoupin.core.bean.home.CatelistBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.home.bulletin.BulletinActivity;
import com.callalia.yuandiyoupin.core.ui.life.LifeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.MeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.OwnersCommitteeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.MyEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.repair.RepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.response.ResponseActivity;
import com.callalia.yuandiyoupin.core.ui.vip.PrivilegeCardActivity;
import com.callalia.yuandiyoupin.http.server.AllfunServer;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部功能
 */

public class AllFeaturesActivity extends BaseActivity {


    /**
     * Grid for the history icons; it is cleared and refilled by loadList on each resume.
     */
    @BindView(R.id.list_zuijin)
    RecyclerView listZuijin;
    /**
     * Grid for the full icon list; it is filled once by loadAllList.
     */
    @BindView(R.id.list_quanbu)
    RecyclerView listQuanbu;
    @BindView(R.id.ll_bulletin)
    LinearLayout llBulletin;
    @BindView(R.id.ll_yule)
    LinearLayout llYule;

    /**
     * Created in initData. onResume relies on this adapter already existing, which holds because
     * onCreate runs before onResume.
     */
    ShopZhuanQuAdapter zuijinAdapter = null;
    ShopZhuanQuAdapter quanbuAdapter = null;

    /**
     * Order matters here: ButterKnife.bind must run before initView touches the bound lists, and
     * initData must create both adapters before initEvent attaches listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_features);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadAllList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // addData appends rather than replaces. Clearing first keeps the history grid from
        // stacking another copy of the list each time the screen returns to the foreground.
        zuijinAdapter.getData().clear();
        zuijinAdapter.notifyDataSetChanged();
        loadList();
    }

    private void initView() {
        setTitle("全部功能");
        // Five columns per row, so ten icons fill two rows.
        listZuijin.setLayoutManager(new GridLayoutManager(mContext,5));
        listQuanbu.setLayoutManager(new GridLayoutManager(mContext,5));
    }

    private void initData() {
        zuijinAdapter = new ShopZhuanQuAdapter();
        listZuijin.setAdapter(zuijinAdapter);
        quanbuAdapter = new ShopZhuanQuAdapter();
        listQuanbu.setAdapter(quanbuAdapter);
    }

    private void initEvent() {
        llBulletin.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // TextUtils.isEmpty treats both null and an empty string as no community, so
                // either case shows the prompt instead of opening a screen.
                if (TextUtils.isEmpty(UserManager.getInstance().getCommunityId())) {
                    // The alert's text comes from the user manager, and pressing OK sends the user
                    // to add an estate.
                    new ZQAlertView(mContext)
                            .setText(UserManager.getInstance().getMessage1())
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    toActivity(AddEstateAcyivity.class);
                                }
                            }).show();

                } else {
                    // A status of exactly "1" shows a toast and opens the owners committee screen;
                    // any other status opens the voting meeting screen. The status is compared by
                    // calling equals on it, so it must not be null here.
                    if(UserManager.getInstance().getIsStatus().equals("1")){
                        ToastUtils.showLongSafe("投票结束");
                        toActivity(OwnersCommitteeActivity.class);
                    }else {
                        toActivity(VotingMeetingActivity.class);
                    }
                }
            }
        });
        llYule.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(LifeActivity.class);
            }
        });


        // Routing order: type "1" opens a bulletin page with the item's name and jump id, type "3"
        // opens this screen again, and any other type is resolved by jump id.
        quanbuAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The history record is posted before navigating and without waiting for its
                // result, so navigation happens even if that request fails. For the full grid, the
                // item's getId value is what is sent.
                loadshouchang(quanbuAdapter.getItem(position).getId());
                if(quanbuAdapter.getItem(position).getType().equals("1")){
                    BulletinActivity.start(mContext,quanbuAdapter.getItem(position).getName(),quanbuAdapter.getItem(position).getJump_id());
                }else if(quanbuAdapter.getItem(position).getType().equals("3")){
                    toActivity(AllFeaturesActivity.class);
                }else {
                    // Jump ids "1" to "9" each map to one screen. Any other value, for example
                    // "10", falls to default, and the tap only records history.
                    switch (quanbuAdapter.getItem(position).getJump_id()) {
                        case "1":
                            toActivity(LifeActivity.class);
                            break;
                        case "2":
                            toActivity(PrivilegeCardActivity.class);
                            break;
                        case "3":
                            toActivity(PropertyAffairsActivity.class);
                            break;
                        case "4":
                            toActivity(RepairActivity.class);
                            break;
                        case "5":
                            toActivity(ResponseActivity.class);
                            break;
                        case "6":
                            toActivity(MeActivity.class);
                            break;
                        case "7":
                            toActivity(SmartQueryActivity.class);
                            break;
                        case "8":
                            toActivity(MyEstateAcyivity.class);
                            break;
                        case "9":
                            toActivity(MaintenanceFundsActivity.class);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Uses the same routing as the full grid, but the history record sends the item's icon
        // type id rather than its id.
        zuijinAdapter.setOnItemClickListener(new PerfectItemClickListener() {
                    @Override
                    protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        loadshouchang(zuijinAdapter.getItem(position).getIcon_type_id());
                        if(zuijinAdapter.getItem(position).getType().equals("1")){
                            BulletinActivity.start(mContext,zuijinAdapter.getItem(position).getName(),zuijinAdapter.getItem(position).getJump_id());
                        }else if(zuijinAdapter.getItem(position).getType().equals("3")){
                            toActivity(AllFeaturesActivity.class);
                        }else {
                            switch (zuijinAdapter.getItem(position).getJump_id()) {
                                case "1":
                                    toActivity(LifeActivity.class);
                                    break;
                                case "2":
                                    toActivity(PrivilegeCardActivity.class);
                                    break;
                                case "3":
                                    toActivity(PropertyAffairsActivity.class);
                                    break;
                                case "4":
                                    toActivity(RepairActivity.class);
                                    break;
                                case "5":
                                    toActivity(ResponseActivity.class);
                                    break;
                                case "6":
                                    toActivity(MeActivity.class);
                                    break;
                                case "7":
                                    toActivity(SmartQueryActivity.class);
                                    break;
                                case "8":
                                    toActivity(MyEstateAcyivity.class);
                                    break;
                                case "9":
                                    toActivity(MaintenanceFundsActivity.class);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Posts one icon id to the history endpoint under the key icon_type_id. The success handler is
     * empty, so the response is ignored and the history grid is not refreshed until the next
     * resume.
     */
    private void loadshouchang(String id) {

        Map<String, String> map = new HashMap<>(3);
        map.put("icon_type_id", id);
        // subscribeOn moves the request onto the io scheduler and observeOn returns the callback
        // to the main thread; their order in the chain does not change that.
        addSubscription(AllfunServer.Builder.getServer().addIconHistory(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object data) {
                    }
                }));
    }

    /**
     * Called only from onCreate, so the full grid is loaded once per activity instance and is not
     * refreshed on resume.
     */
    private void loadAllList() {

        addSubscription(AllfunServer.Builder.getServer().getAllIcon()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<CatelistBean>() {
                    @Override
                    public void handleSuccess(List<CatelistBean> data) {
                        // Appends to whatever the adapter already holds. The call runs on the main
                        // thread because of observeOn, which the adapter update needs.
                        quanbuAdapter.addData(data);
                    }
                }));
    }

    /**
     * Called from onResume after the history grid has been cleared, so each visit shows the list
     * as the server returns it at that moment.
     */
    private void loadList() {

        addSubscription(AllfunServer.Builder.getServer().iconHistoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<CatelistBean>() {
                    @Override
                    public void handleSuccess(List<CatelistBean> data) {
                        zuijinAdapter.addData(data);
                    }
                }));
    }
}
