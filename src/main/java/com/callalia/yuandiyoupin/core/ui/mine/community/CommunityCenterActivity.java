/*
 * Shows the signed-in user's phone, nickname and avatar, and leads to two lists: complaints, and
 * communities. Both take the id this screen received. The user data comes from one request made in
 * onCreate; the id is used only when a button is tapped.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.mine.UserInfoBean;
import com.callalia.yuandiyoupin.http.server.UserOutServer;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.click.AntiShake;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityCenterActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Replaced in initView by the "id" extra, which is null when the launching intent carries
     * none.
     */
    private String id = "";

    /**
     * Callers go through this so the id always travels under the "id" key, which initView reads
     * back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CommunityCenterActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_center);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // Runs last, after ButterKnife has filled the text and image fields that the success
        // callback writes to.
        loadUserInfo();
    }

    private void initView() {
        setTitle("社区中心");
        id = getIntent().getStringExtra("id");
    }

    private void initData() {

    }

    private void initEvent() {

    }


    @OnClick({R.id.tv_toushu, R.id.tv_xiaoqu})
    public void onViewClicked(View view) {
        // A true result from AntiShake means a repeated tap, which is dropped. This is on top of
        // the debouncing listener the binding class already installs.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_toushu://投诉列表
                // The id is forwarded unchanged to both target screens.
                CommunitySuggestionsActivity.start(mContext, id);
                break;
            case R.id.tv_xiaoqu://小区列表
                CommunityListActivity.start(mContext, id);
                break;
        }
    }

    private void loadUserInfo() {
        // index() takes no arguments, so the id is not sent here; the profile shown does not
        // depend on it.
        addSubscription(UserOutServer.Builder.getServer().index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(UserInfoBean bean) {
                        tvPhone.setText(bean.getPhone());
                        tvName.setText(bean.getNickname());
                        // The avatar is loaded from the headimgurl field into the circular image
                        // view.
                        ImageLoadUitls.loadImage(ivUserPhoto, bean.getHeadimgurl());
                    }

                    @Override
                    public void handleFail(String msg) {
                        // Only delegates to the base handling and adds nothing of its own.
                        super.handleFail(msg);
                    }
                }));
    }
}
