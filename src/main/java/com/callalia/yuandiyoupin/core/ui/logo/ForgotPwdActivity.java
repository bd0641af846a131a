/*
 * Resets a password from a phone number, an SMS code and a new password typed twice. Four text
 * watchers mark btnOk selected only while all four fields hold text. The code button goes through
 * is_code, which either requests the code at once or first shows a HuaKuaiWindow popup; an RxBus
 * event with code 14 also requests it. The OK button runs findPwd, which submits the four values
 * and closes the screen once the success dialog is confirmed.
 */
package com.callalia.yuandiyoupin.core.ui.logo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
 * @describe 忘记密码
 */
public class ForgotPwdActivity extends BaseActivity {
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
    @BindView(R.id.btn_ok)
    TextView btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }

    private void initViews() {
        // The title is set to an empty string, so no title text is shown.
        setTitle("");
    }

    private void initEvent() {
        // All four watchers run the same test, so typing in any one field re-evaluates every
        // field. Selection only marks the button; onViewClicked never reads it.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android calls onTextChanged after the edit is applied, so the field being typed
                // in already holds its new text. Example: with phone, code and password filled and
                // the repeat field empty, the result is unselected; typing one character into the
                // repeat field makes it selected.
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else {
                    btnOk.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else {
                    btnOk.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else {
                    btnOk.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else {
                    btnOk.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 14: bus event asking this screen to send the verification code
        addSubscription(RxBus.getDefault().toObservable(14, String.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
            // The event is observed on the main thread, so getAuthCode can read etPhone and update
            // the button; the String payload is ignored.
            @Override
            public void call(String s) {
                LogUtils.e("忘记密码_发送验证码");
                getAuthCode();
            }
        }));
    }

    @OnClick({R.id.btn_get_auth_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        // This check comes on top of the binding's DebouncingOnClickListener; a true result drops
        // the click for that view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                is_code();
                break;
            case R.id.btn_ok:
                findPwd();
                break;
        }
    }

    private void is_code() {
        // Only the exact string "0" sends the code directly; any other value, null included, shows
        // the popup, and "0".equals cannot throw on null.
        if ("0".equals(UserManager.getInstance().getIsSecondVerify())) {
            getAuthCode();
        } else {
            toYanzheng();
        }
    }

    private void toYanzheng() {
        // The popup itself does not send a code; sending happens here only through the bus event
        // subscribed in initEvent.
        new XPopup.Builder(this).asCustom(new HuaKuaiWindow(this)).show();
    }

    private void findPwd() {
        // The four values go to findPassword as read; neither emptiness nor equality of the two
        // passwords is checked in this class.
        addSubscription(UserinServer.Builder.getServer().
                findPassword(TextViewUtils.getText(etPhone), TextViewUtils.getText(etPassword), TextViewUtils.getText(etPasswordAgain), TextViewUtils.getText(etAuthCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object res) {
                        // finish waits for the user to press OK in the dialog, so the success
                        // message stays visible until then.
                        new ZQShowView(mContext).setText("密码找回成功！").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();


                    }
                }));
    }

    private void getAuthCode() {
        // The format check comes before the emptiness check and shows its own short toast.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etPhone)) {
            return;
        }
        addSubscription(PuboutService.Builder.getServer().getPhoneCode(TextViewUtils.getText(etPhone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object res) {
                        RxToast.showToastShort("验证码已发送");
                        // The countdown runs on btnGetAuthCode for 60 * 1000 = 60000 ms in 1000 ms
                        // steps, 60 ticks in all, with the text 重新获取 passed as its label.
                        RxTool.countDown(btnGetAuthCode, 60 * 1000L, 1000L, "重新获取");
                    }
                }));
    }
}
