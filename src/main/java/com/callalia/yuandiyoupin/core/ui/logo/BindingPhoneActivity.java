/*
 * Lets a user known by an external openid and unionid, with a nickname and avatar url, bind a
 * phone number and be logged in. start() packs the four values into the intent and initViews reads
 * them back into fields. The submit listener checks the phone field and calls bangDing. bangDing
 * sends the phone with those four values, and on success stores the returned user in UserManager
 * and closes the screen.
 */
package com.callalia.yuandiyoupin.core.ui.logo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.logo.LoginResultBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.UserinServer;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe 绑定手机号
 */
public class BindingPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private String openid = null;
    private String nickname = null;
    private String headimgurl = null;
    private String unionid = null;

    /**
     * The extra keys written here must match the ones initViews reads; a null argument is read
     * back as null and passed on to the request unchanged.
     */
    public static void start(Activity activity, String openid, String nickname, String headimgurl, String unionid) {
        Intent intent = new Intent(activity, BindingPhoneActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimgurl", headimgurl);
        intent.putExtra("unionid", unionid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        // Binding must follow setContentView so the ids resolve, and must precede initEvent, which
        // dereferences btnSubmit.
        ButterKnife.bind(this);
        initViews();
        initEvent();

    }

    private void initViews() {
        unionid = getIntent().getStringExtra("unionid");
        openid = getIntent().getStringExtra("openid");
        nickname = getIntent().getStringExtra("nickname");
        headimgurl = getIntent().getStringExtra("headimgurl");

        setTitle("绑定");
    }

    private void initEvent() {

        btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only an empty field is rejected, with a long toast; any non-empty text is sent
                // exactly as typed.
                if (TextViewUtils.isEmpty(etPhone)) {
                    ToastUtils.showLongSafe("请输入绑定手机号");
                    return;
                }
                bangDing();
            }
        });
    }

    private void bangDing() {
        // The request runs on the io scheduler and reports on the main thread, so handleSuccess
        // may touch the UI and call finish; addSubscription hands the subscription to
        // BaseActivity.
        addSubscription(UserinServer.Builder.getServer().bindOpenid(TextViewUtils.getText(etPhone), openid, nickname, headimgurl, unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<LoginResultBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginResultBean loginResult) {
                        ToastUtils.showShortSafe("登录成功");
                        // The login state comes from the server result (id, avatar url, phone),
                        // not from the nickname or avatar passed in the intent.
                        UserManager.getInstance().setUserId(loginResult.getId());
                        UserManager.getInstance().setLogin(true);
                        UserManager.getInstance().setHeadImgUrl(loginResult.getHeadimgurl());
                        UserManager.getInstance().setPhone(loginResult.getPhone());
                        finish();
                        // Zero animation resources right after finish make the screen close
                        // without a transition.
                        overridePendingTransition(0, 0);
                    }
                }));
    }
}
