/*
 * Property-center hub. It loads the user profile from UserOutServer.index to show the phone,
 * nickname and avatar. Three labels open the car review, repair and feedback screens. onCreate
 * binds the views, sets the title, wires the clicks and then starts the request. The profile is
 * fetched only once per creation, so changes made elsewhere appear only after the activity is
 * created again. Each click goes through PerfectClickListener's onNoDoubleClick.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.mine.UserInfoBean;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.car.PcCarActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.repair.PcRepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.response.PcResponseActivity;
import com.callalia.yuandiyoupin.http.server.UserOutServer;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PropertyCenterActivity extends BaseActivity {

    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    @BindView(R.id.tv_fankui)
    TextView tvFankui;
    @BindView(R.id.tv_guanyu)
    TextView tvGuanyu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_center);
        // Must run before initEvent, which sets listeners on the bound TextViews.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // Runs last and only from onCreate. No other lifecycle method reloads the profile.
        loadUserInfo();
    }

    private void initView() {
        setTitle("物业中心");
    }

    private void initEvent() {
        tvCar.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                toActivity(PcCarActivity.class);
            }
        });

        tvRepair.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                toActivity(PcRepairActivity.class);
            }
        });

        tvFankui.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                toActivity(PcResponseActivity.class);
            }
        });

        tvGuanyu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

            }
        });
    }

    private void loadUserInfo() {
        // The call runs on the io scheduler and handleSuccess runs on the main thread, because
        // setViewData writes to views.
        addSubscription(UserOutServer.Builder.getServer().index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>() {
                    @Override
                    public void handleSuccess(UserInfoBean bean) {
                        setViewData(bean);
                    }

                    @Override
                    public void handleFail(String errorMsg) {
                        // This only passes the failure to BaseObjSubscriber. When the request
                        // fails, the three profile views are left as the layout set them.
                        super.handleFail(errorMsg);
                    }
                }));
    }

    /**
     * Fills the phone, nickname and avatar from the bean. ImageLoadUitls.loadImage takes the
     * target view first and the image URL second.
     */
    private void setViewData(UserInfoBean bean) {
        tvPhone.setText(bean.getPhone());
        tvName.setText(bean.getNickname());
        ImageLoadUitls.loadImage(ivUserPhoto, bean.getHeadimgurl());
    }

    private void initData() {

    }
}
