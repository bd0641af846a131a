/*
 * Drives a sign-up screen that collects a phone number, an optional SMS code and a password typed
 * twice, then sends them to the user server. As fields are edited, the register button's selected
 * look is kept in step with which fields are filled. Flags read from UserManager decide whether
 * the code row is shown, and whether a code request goes straight out or first opens a
 * HuaKuaiWindow popup. A String event on RxBus under key 14 reaches the same getAuthCode as the
 * button path. The fields must be bound in onCreate before initViews and initEvent touch them.
 */
package com.callalia.yuandiyoupin.core.ui.logo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.http.server.PuboutService;
import com.callalia.yuandiyoupin.http.server.UserinServer;
import com.callalia.yuandiyoupin.http.utils.LogUtils;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.utils.HuaKuaiWindow;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.click.AntiShake;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Every field below stays null until ButterKnife.bind runs in onCreate.
 */
public class SingUpActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_password)
    XEditText etPassword;
    @BindView(R.id.et_password_again)
    XEditText etPasswordAgain;
    @BindView(R.id.btn_xieyi)
    TextView btnXieyi;
    @BindView(R.id.btn_rigister)
    TextView btnRigister;
    /**
     * Row holding the code field and its request button; it is hidden when the sms flag is "0".
     */
    @BindView(R.id.ly_phone_code)
    LinearLayout lyPhoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_up);
        // Binding has to come before initViews and initEvent, since both dereference the bound
        // fields at once.
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }

    private void initViews() {
        setTitle("");
        // Only the exact string "0" hides the row; null or any other value leaves it visible.
        if ("0".equals(UserManager.getInstance().getSms())) {
            lyPhoneCode.setVisibility(View.GONE);
        }
        // The button starts selected even with every field empty, and keeps that look until a
        // watched field is edited.
        btnRigister.setSelected(true);
    }

    private void initEvent() {
        // Each String event posted under key 14 calls getAuthCode on the main thread; the payload
        // is ignored.
        addSubscription(RxBus.getDefault().toObservable(14, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String screenName) {
                        LogUtils.e("注册_发送验证码");
                        getAuthCode();
                    }
                }));
        // The phone, password and confirmation watchers apply one shared rule. The code field has
        // no watcher of its own, so its content only counts when one of these three fields
        // changes.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unless sms is "0", which hides the code row, the code field must be filled too.
                if (!"0".equals(UserManager.getInstance().getSms())) {
                    if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                        btnRigister.setSelected(true);
                    }else {
                        btnRigister.setSelected(false);
                    }
                }else {
                    if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                        btnRigister.setSelected(true);
                    }else {
                        btnRigister.setSelected(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same selection rule as the phone watcher, run on each password edit.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"0".equals(UserManager.getInstance().getSms())) {
                    if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                        btnRigister.setSelected(true);
                    }else {
                        btnRigister.setSelected(false);
                    }
                }else {
                    if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                        btnRigister.setSelected(true);
                    }else {
                        btnRigister.setSelected(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same selection rule again, run on each edit of the confirmation field.
        etPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"0".equals(UserManager.getInstance().getSms())) {
                    if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                        btnRigister.setSelected(true);
                    }else {
                        btnRigister.setSelected(false);
                    }
                }else {
                    if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                        btnRigister.setSelected(true);
                    }else {
                        btnRigister.setSelected(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_get_auth_code, R.id.btn_rigister, R.id.btn_xieyi})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check for this view id ends the click with no action.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                is_code();
                break;
            case R.id.btn_rigister:
                register();
                break;
            case R.id.btn_xieyi:
                // Opens the agreement page in the web screen, titled with the app name followed by
                // the agreement suffix.
                WebToolsActivity.startWebActivity(mContext,getString(R.string.app_name)+"注册协议","http://app.example/Api/Articleout/articleDetail.html?id=10");
                break;
        }
    }

    private void is_code() {
        // Only the exact string "0" sends the code request at once. Any other value, null
        // included, shows the popup instead.
        if ("0".equals(UserManager.getInstance().getIsSecondVerify())) {
            getAuthCode();
        }else {
            toYanzheng();
        }
    }

    private void toYanzheng() {
        new XPopup.Builder(this)
                .asCustom(new HuaKuaiWindow(this))
                .show();
    }

    /**
     * Checks run in this order and stop at the first failure: phone format, phone empty, password
     * empty, length, confirmation empty, match. For example, "abc12" stops at the length check (5
     * < 6), while "abc123" against "abc124" stops at the mismatch.
     */
    private void register() {
        if (!RxRegTool.isMobileSimple(etPhone.getText().toString())) {
            RxToast.showToastShort("请输入正确的手机号");
        } else if (TextUtils.isEmpty(etPhone.getText())) {
            RxToast.showToastShort("请输入手机号");
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            RxToast.showToastShort("请输入密码");
        } else if (etPassword.getText().length() < 6) {
            RxToast.showToastShort("密码长度不能小于6位");
        } else if (TextUtils.isEmpty(etPasswordAgain.getText())) {
            RxToast.showToastShort("请确认密码");
        } else if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
            RxToast.showToastShort("两次输入的密码不一致");
        } else {
            // Sends the phone, the password, the confirmation and whatever is in the code field,
            // even when its row is hidden, plus an empty final argument.
            addSubscription(UserinServer.Builder.getServer()
                    .register(TextViewUtils.getText(etPhone),TextViewUtils.getText(etPassword),TextViewUtils.getText(etPasswordAgain),TextViewUtils.getText(etAuthCode),"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObjSubscriber<Object>(mContext) {
                        @Override
                        public void handleSuccess(Object o) {
                            // The screen closes only once the user presses OK on the success
                            // dialog.
                            new ZQShowView(mContext).setText("注册成功").setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    finish();
                                }
                            }).show();
                        }
                    }));
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // Same format-then-empty order as register, but read through TextViewUtils.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
        } else if (TextViewUtils.isEmpty(etPhone)) {
            RxToast.showToastShort("请输入手机号");
        } else {
            addSubscription(PuboutService.Builder.getServer()
                    .getPhoneCode(TextViewUtils.getText(etPhone))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObjSubscriber<Object>(mContext) {
                        @Override
                        public void handleSuccess(Object o) {
                            RxToast.showToastShort("验证码已发送");
                            // Counts down on btnGetAuthCode for 60000 ms in 1000 ms steps, which
                            // is 60 ticks, and passes the retry text to RxTool.
                            RxTool.countDown(btnGetAuthCode, 60000, 1000, "重新获取");
                        }
                    }));
        }
    }
}
