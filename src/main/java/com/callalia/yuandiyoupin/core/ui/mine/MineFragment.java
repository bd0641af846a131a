/*
 * Shows the signed-in user's profile page and sends its entries to other screens. onCreateView
 * binds the views first; onActivityCreated then reads the showBack argument, creates the WeChat
 * API handle and wires the logout and service-icon listeners, and these steps need the bound
 * views, so that order must hold. While UserManager reports a login, loadUserInfo fetches the user
 * record on an IO thread and setViewData applies it on the main thread. setViewData shows or hides
 * entries and stores appName, packAge and shequId, which the click handler reads later. It also
 * writes user id, avatar, status, property id and the property flag back into UserManager.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldero.android.weexlib.ElderoWeex;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;
import com.callalia.yuandiyoupin.core.bean.mine.UserInfoBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.mine.car.MyCarActivity;
import com.callalia.yuandiyoupin.core.ui.mine.community.CommunityCenterActivity;
import com.callalia.yuandiyoupin.core.ui.mine.complaint.MyComplaintActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.MyEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.PropertyCenterActivity;
import com.callalia.yuandiyoupin.core.ui.mine.repair.MyRepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.response.MyResponseActivity;
import com.callalia.yuandiyoupin.core.ui.mine.user.UserInfoActivity;
import com.callalia.yuandiyoupin.http.server.UserOutServer;
import com.callalia.yuandiyoupin.http.utils.LogUtils;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.AntiShake;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.RxActivityTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//我的

public class MineFragment extends BaseFragment {
    @BindView(R.id.ll_top)
    LinearLayout lltop;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    Unbinder unbinder;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_property_center)
    TextView tvPropertyCenter;
    @BindView(R.id.tv_community_center)
    TextView tvCommunityCenter;
    @BindView(R.id.ll_app)
    LinearLayout llApp;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_huanwuwei)
    TextView tvHuanwuwei;
    @BindView(R.id.tv_owners_committee)
    TextView tvOwnersCommittee;
    @BindView(R.id.tv_wuye_name)
    TextView tvWuyeName;
    @BindView(R.id.tv_estate)
    TextView tvEstate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * These fields are filled by setViewData. Until the first successful load they hold empty
     * strings, so checkAppInstalled returns false for packAge and the toast shows no app name.
     */
    private String appName = "";
    private String phont = "";
    /**
     * Holds String.valueOf of the server's community id, so a record with id 0 gives "0". Before
     * any load it is empty.
     */
    private String shequId = "";
    private String packAge = "";
    /**
     * Rebuilt on each successful load. Only the name and id of each list entry are copied into it.
     */
    private List<IndustryBean> addressBeanList;
    /**
     * Created in initViews and used for one thing: sending the mini-program launch request from
     * the tv_order click.
     */
    private IWXAPI api = null;

    //showBack 表示是否显示标题栏返回
    public static MineFragment newInstance(boolean showBack) {

        // Kept in the arguments bundle so the flag comes back when the system re-creates the
        // fragment; initViews reads it from there.
        Bundle args = new Bundle();
        args.putBoolean("showBack", showBack);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults to false, so a fragment built without arguments hides rlTitle.
     */
    private boolean showBack = false;

    /**
     * Runs after onCreateView has bound the views, so initViews and initEvent can touch them.
     * onResume follows and loads again, so the first display sends two requests.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initEvent();
        if (UserManager.getInstance().isLogin()) {
            loadUserInfo();
        }
    }

    /**
     * Layout id handed to BaseFragment for this screen.
     */
    @Override
    public int setContent() {
        return R.layout.fragment_mine;
    }

    private void initViews() {
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("showBack");
        }
        if (showBack) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        //创建微信API
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

        StatusBarUtils.setPaddingHeight(lltop);
        addressBeanList = new ArrayList<>();
    }


    /**
     * Reloads on each return to the fragment, so data changed in the screens it opened shows up
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLogin()) {
            loadUserInfo();
        }
    }

    /**
     * Showing or hiding a fragment inside its activity does not call onResume, so becoming visible
     * again needs its own reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (UserManager.getInstance().isLogin()) {
                loadUserInfo();
            }
        }
    }

    //点击事件
    @OnClick({R.id.iv_back2, R.id.ll_estate, R.id.ll_fanying, R.id.ll_repair, R.id.ll_toushu, R.id.tv_app_name, R.id.tv_community_center, R.id.tv_huanwuwei, R.id.tv_my_car, R.id.tv_order, R.id.tv_owners_committee, R.id.tv_property_center, R.id.tv_property_phone, R.id.tv_user_info, R.id.tv_ggzh})
    public void onViewClicked(View view) {
        // A true result marks the click as a repeat and drops it. The bound listeners also
        // debounce, so each click passes two filters.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_estate:
                toActivity(MyEstateAcyivity.class);
                break;
            case R.id.ll_repair:
                toActivity(MyRepairActivity.class);
                break;
            case R.id.ll_fanying:
                toActivity(MyResponseActivity.class);
                break;
            case R.id.ll_toushu:
                toActivity(MyComplaintActivity.class);
                break;
            // packAge and appName come from the last load that carried community_app. If no such
            // load has happened, packAge is empty and the not-installed toast is shown.
            case R.id.tv_app_name:
                //跳转到第三方app
                if (checkAppInstalled(mContext, packAge)) {
                    //启动应用
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packAge);
                    // getLaunchIntentForPackage returns null for an installed package that has no
                    // launcher activity; then there is nothing to open.
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showLongSafe("未安装" + appName);
                }

                break;
            case R.id.tv_community_center: //社区中心
                // shequId is the text form of the server id, or empty if nothing has loaded yet.
                CommunityCenterActivity.start(mContext, shequId);
                break;
            case R.id.tv_huanwuwei: //环卫维
                LogUtils.e(shequId);
                HuanWuWeiActivity.start(mContext, shequId);
                break;
            case R.id.tv_my_car: //我的车辆
                toActivity(MyCarActivity.class);
                break;
            case R.id.tv_order:
                // Opens a WeChat mini-program page through the handle made in initViews.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; //拉起小程序
                req.path = "pages/user/user";          //拉起小程序页面的可带参路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//启动小程序
                api.sendReq(req);
                break;
            case R.id.tv_owners_committee: //业委会
                toActivity(OwnersCommitteeActivity.class);
                break;
            case R.id.tv_property_center: //物业中心
                toActivity(PropertyCenterActivity.class);
                break;
            case R.id.tv_property_phone: //联系物业客服（关于我们）
                // Without a login, this opens the login page and stops. With a login but no
                // community id, it shows UserManager's message and offers to add an estate. Only
                // with both does it open AboutUsActivity; the service icon in initEvent runs the
                // same checks.
                if (!UserManager.getInstance().isLogin()) {    //拉起登录页面登录
                    ElderoWeex.intnetLogin(getActivity());
                    return;
                }
                if (TextUtils.isEmpty(UserManager.getInstance().getCommunityId())) {
                    new ZQAlertView(mContext)
                            .setText(UserManager.getInstance().getMessage1())
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    toActivity(AddEstateAcyivity.class);
                                }
                            })
                            .show();
                    return;
                }
                toActivity(AboutUsActivity.class);
                break;
            case R.id.tv_user_info: //用户信息
                toActivity(UserInfoActivity.class);
                break;
            case R.id.iv_back2:
                // Finishes the host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_ggzh: //公共账户
                toActivity(GongGuanActivity.class);
                break;
        }

    }

    /**
     * Asks PackageManager for the package info with no flags. A NameNotFoundException leaves info
     * null, which gives false; a null or empty name returns false without any lookup.
     */
    private boolean checkAppInstalled(Context context, String pkgName) {

        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }

        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        if (info == null) {
            return false;
        }

        return true;
    }

    private void initEvent() {
        //退出登录
        tvLogout.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                logout();
            }
        });
        ivKefu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!UserManager.getInstance().isLogin()) {    //拉起登录页面登录
                    ElderoWeex.intnetLogin(getActivity());
                    return;
                }

                if (TextUtils.isEmpty(UserManager.getInstance().getCommunityId())) {
                    new ZQAlertView(mContext)
                            .setText(UserManager.getInstance().getMessage1())
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    toActivity(AddEstateAcyivity.class);
                                }
                            })
                            .show();
                    return;
                }
                toActivity(AboutUsActivity.class);
            }
        });
    }


    /**
     * Requests the user record for the current community id and passes the subscription to
     * addSubscription. The work runs on the IO scheduler and the result arrives on the main
     * thread, which setViewData needs because it changes views.
     */
    private void loadUserInfo() {
        addSubscription(UserOutServer.Builder.getServer()
                .index(UserManager.getInstance().getCommunityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>(getContext()) {
                    @Override
                    public void handleSuccess(UserInfoBean userInfoBean) {
                        setViewData(userInfoBean);

                    }

                    @Override
                    public void handleFail(String errMessage) {
                        super.handleFail(errMessage);
                    }
                }));

    }

    //加载
    private void setViewData(UserInfoBean userInfoBean) {
        //环卫维的显示控制
        if (userInfoBean.getIs_hww().equals("1")) {
            // A flag of "1" shows the entry; any other string hides it. The same rule applies to
            // is_committee below.
            tvHuanwuwei.setVisibility(View.VISIBLE);
        } else {
            tvHuanwuwei.setVisibility(View.GONE);
        }
        //业委会的显示控制
        if (userInfoBean.getIs_committee().equals("1")) {
            tvOwnersCommittee.setVisibility(View.VISIBLE);
        } else {
            tvOwnersCommittee.setVisibility(View.GONE);
        }

        //地产商app管理
        if (userInfoBean.getCommunity_app() != null) {
            // appName and packAge are set only here. A later record without community_app hides
            // the entry but leaves the old values in place.
            tvAppName.setVisibility(View.VISIBLE);
            tvAppName.setText(userInfoBean.getCommunity_app().getName());
            appName = userInfoBean.getCommunity_app().getName();
            //包名
            packAge = userInfoBean.getCommunity_app().getPack_age();
        } else {
            tvAppName.setVisibility(View.GONE);
        }
        //物业信息
        if (userInfoBean.getProperty_company() != null) {
            // The star count is joined into the label, so a star of 4 shows as "4星物业". The company
            // id is also shared through UserManager.
            llApp.setVisibility(View.VISIBLE);
            tvWuyeName.setText(userInfoBean.getProperty_company().getName());
            tvEstate.setText(userInfoBean.getProperty_company().getStar() + "星物业");
            UserManager.getInstance().setProperty_id(userInfoBean.getProperty_company().getIdX());
        } else {
            llApp.setVisibility(View.GONE);
        }
        //社区中心
        shequId = String.valueOf(userInfoBean.getShequ_id());
        if (userInfoBean.getShequ_id() > 0) {
            tvCommunityCenter.setVisibility(View.VISIBLE);
        } else {
            tvCommunityCenter.setVisibility(View.GONE);
        }
        //物业中心
        if (userInfoBean.getIs_wuye() > 0) {
            // Stored as text: an is_wuye of 2 is saved as "2", and any value of 0 or less is saved
            // as an empty string.
            UserManager.getInstance().setIsWuYe(userInfoBean.getIs_wuye() + "");
            tvPropertyCenter.setVisibility(View.VISIBLE);
        } else {
            UserManager.getInstance().setIsWuYe("");
            tvPropertyCenter.setVisibility(View.GONE);
        }
        phont = userInfoBean.getWy_phone();
        // The nickname goes into the view named tvPhone.
        tvPhone.setText(userInfoBean.getNickname());
        ImageLoadUitls.loadImage(ivUserPhoto, userInfoBean.getHeadimgurl());

        // Each reload (create, resume, unhide) replaces the entries of the last one.
        addressBeanList.clear();
        // Copies the name and id of each list entry into a new IndustryBean.
        for (int i = 0; i < userInfoBean.getList().size(); i++) {
            IndustryBean itemBean = new IndustryBean();
            itemBean.setName(userInfoBean.getList().get(i).getName());
            itemBean.setId(userInfoBean.getList().get(i).getId());
            addressBeanList.add(itemBean);
        }
        // Shares the user id, avatar url and status through UserManager for other screens.
        UserManager.getInstance().setUserId(userInfoBean.getId());
        UserManager.getInstance().setHeadImgUrl(userInfoBean.getHeadimgurl());
        UserManager.getInstance().setIsStatus(userInfoBean.getIs_status());
    }

    //退出
    private void logout() {
        // Nothing happens until the user confirms. Then UserManager clears the login,
        // RxActivityTool moves to MainActivity and closes the other activities, and
        // overridePendingTransition(0, 0) turns off the transition animation.
        new ZQAlertView(mContext)
                .setText("确定退出？")
                .setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        UserManager.getInstance().logout();
                        RxActivityTool.skipActivityAndFinishAll(mContext, MainActivity.class);
                        getActivity().overridePendingTransition(0, 0);
                    }
                })
                .show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the view. Binding must follow at once so the @BindView fields are
        // set before onActivityCreated uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and removes their click listeners, so nothing may touch
        // those fields until the next onCreateView.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
