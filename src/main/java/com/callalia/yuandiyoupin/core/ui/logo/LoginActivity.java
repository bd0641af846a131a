/*
 * Runs the sign-in screen with two modes, password and SMS code, plus WeChat authorization. The
 * type field holds the mode: the mode toggle swaps which form is visible, and four text watchers
 * keep the login button's selected state matched to whichever pair of fields is active. A login
 * click checks the active form and sends one of three server login calls. Each of these calls ends
 * in setViewData on success, which stores the user in UserManager and closes the screen.
 * Requesting an SMS code either sends at once or first shows a HuaKuaiWindow popup, and in that
 * case the send is started later by an RxBus event 14 that carries this class's name.
 */
package com.callalia.yuandiyoupin.core.ui.logo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.logo.LoginResultBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.PuboutService;
import com.callalia.yuandiyoupin.http.server.UserinServer;
import com.callalia.yuandiyoupin.http.utils.LogUtils;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.utils.HuaKuaiWindow;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.AntiShake;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_password)
    XEditText etPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_forget_pwd)
    TextView btnForgetPwd;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.btn_yzm_logor)
    TextView btnYzmLogor;        // 验证码登陆
    @BindView(R.id.ly_logo)
    LinearLayout lyLogo;
    @BindView(R.id.ly_code)
    LinearLayout lyCode;
    @BindView(R.id.et_phone_code)
    XEditText etPhoneCode;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.tv_titlex)
    TextView tvTitlex;


    @BindView(R.id.btn_get_auth_code)
    TextView btnGetAuthCode;


    @BindView(R.id.tv_ali_login)
    LinearLayout LyAliLogin;                 // 支付宝登录
    @BindView(R.id.wx_login)
    LinearLayout wxLogin;                    // 微信登录
    @BindView(R.id.btn_register123)
    TextView btn_register123;


    @BindView(R.id.logout)
    TextView logout;

    private UMShareAPI mShareAPI = null;
    private SHARE_MEDIA platform = null;
    private IWXAPI api;   // 第三方登陆




    /**
     * Read by the four text watchers, the mode toggle and the login click. Only "1" and "2" are
     * ever assigned, and password mode is the starting state.
     */
    private String type = "1"; // 2 是验证码登陆  1是密码登陆

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, because binding looks up every
        // view in it. Binding in turn must come before initEvent, which attaches watchers to the
        // bound fields.
        setContentView(R.layout.activity_login);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
         api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        // 将该app注册到微信
         api.registerApp("WX_APP_ID_PLACEHOLDER");

        ButterKnife.bind(this);

        mShareAPI = UMShareAPI.get(this);
        // The wx_login click always passes this value to authorization.
        platform = SHARE_MEDIA.WEIXIN;  // 第三方登陆

        // Asks for the storage permission group at runtime. The request does not block, so the
        // setup below runs whatever the answer is, and a denial only shows a toast.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShortSafe("请打开文件操作权限");
                    }
                })
                .start();




        initViews();

        initEvent();

        btn_register123.setOnClickListener(new PerfectClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_forget_pwd, R.id.btn_get_auth_code, R.id.btn_yzm_logor, R.id.wx_login})
    public void onViewClicked(View view) {
        // Clicks that AntiShake.check reports for this view id are dropped here. This is on top of
        // the debouncing that the bound click listeners already apply.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {


            case R.id.wx_login:
                authorization(platform);
                break;

// 获取验证码
            case R.id.btn_get_auth_code:

                is_code();

                break;

            case R.id.btn_yzm_logor:  // 验证码登陆
                // The new mode is chosen from the toggle's current label. While it reads 验证码登录 the
                // screen is in password mode and switches to code mode; otherwise it switches
                // back. The label, title, type and visible form always change together.
                if (TextViewUtils.getText(btnYzmLogor).equals("验证码登录")) {
                    type = "2";
                    tvTitlex.setText("请输入手机号，验证码用于登录");
                    btnYzmLogor.setText("密码登录");
                    lyLogo.setVisibility(View.GONE);
                    lyCode.setVisibility(View.VISIBLE);
                } else {  // 密码登录
                    type = "1";
                    tvTitlex.setText("请输入账号，密码用于登录");
                    btnYzmLogor.setText("验证码登录");
                    lyLogo.setVisibility(View.VISIBLE);
                    lyCode.setVisibility(View.GONE);
                }

                // 账号登录按钮
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhone)) ||
                        TextUtils.isEmpty(TextViewUtils.getText(etPassword))) {
                    // The watchers only react to edits, so after a switch the button state is
                    // recomputed here for the new mode. Only the block that matches the new type
                    // has any effect. Example: switching to code mode with a phone entered but an
                    // empty code deselects btnLogin, even if both password fields were filled.
                    if (type.equals("1")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("1")) {
                        btnLogin.setSelected(true);
                    }
                }

                // 验证码登录按钮
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhoneCode)) ||
                        TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))) {
                    if (type.equals("2")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("2")) {
                        btnLogin.setSelected(true);
                    }
                }
                break;
            case R.id.btn_register:  // 注册
                toActivity(SingUpActivity.class);
                break;
            case R.id.btn_forget_pwd:  // 忘记密码
                toActivity(ForgotPwdActivity.class);
                break;
            case R.id.btn_login:

                // Password mode checks etPhone and etPassword, then calls loginSubmit. Code mode
                // checks etPhoneCode and etAuthCode, then calls loginCode. Each failed check shows
                // one toast and returns before any request is made.
                if (type.equals("1")) {          // 密码登陆

                    if (!RxRegTool.isMobileSimple(etPhone.getText().toString())) {
                        ToastUtils.showShortSafe("请输入正确的手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(etPhone.getText())) {
                        ToastUtils.showShortSafe("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etPassword.getText())) {
                        ToastUtils.showShortSafe("请输入密码");
                        return;
                    }

                    loginSubmit();

                } else {                 // 验证码登陆

                    if (TextUtils.isEmpty(etPhoneCode.getText())) {
                        ToastUtils.showShortSafe("请输入手机号");
                        return;
                    }

                    if (!RxRegTool.isMobileSimple(etPhoneCode.getText().toString())) {
                        ToastUtils.showShortSafe("请输入正确的手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(etAuthCode.getText())) {
                        ToastUtils.showShortSafe("请输入验证码");
                        return;
                    }
                    loginCode();
                }
                break;
            default:
        }
    }

    // 验证2次验证
    private void is_code() {
        // When the stored flag is exactly "0" the code is requested at once. Any other value,
        // including null, shows the popup instead, and getAuthCode is then reached only through
        // the event-14 subscription set up in initEvent.
        if ("0".equals(UserManager.getInstance().getIsSecondVerify())) {    // 是0 是不需要就直接用短信验证
            getAuthCode();
        } else {
            toYanzheng();
        }
    }

    /**
     * Shows the HuaKuaiWindow popup through XPopup. No code is sent from here.
     */
    private void toYanzheng() {
        new XPopup.Builder(this)
                .asCustom(new HuaKuaiWindow(this))
                .show();
    }

    /**
     * Clears the title and hides the soft keyboard when the screen first opens.
     */
    private void initViews() {
        setTitle("");
        RxKeyboardTool.hideSoftInput(this);
    }

    /**
     * 验证码登录
     */
    private void loginCode() {
        // Runs the request on the io scheduler and handles the result on the main thread. The
        // middle argument is the fixed string "2", which is the same value type holds in this
        // mode. Only a successful result is handled here, and it goes to setViewData.
        addSubscription(UserinServer.Builder.getServer().login(etPhoneCode.getText().toString(), "2", TextViewUtils.getText(etAuthCode))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<LoginResultBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginResultBean bean) {
                        setViewData(bean);
                    }
                }));
    }

    /**
     * 密码登录
     */
    private void loginSubmit() {
        // Calls the two-argument login with the phone and password text. Threading and success
        // handling are the same as in loginCode.
        addSubscription(UserinServer.Builder.getServer().login(etPhone.getText().toString(), etPassword.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<LoginResultBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginResultBean bean) {
                        setViewData(bean);
                    }
                }));
    }


    /**
     * Shared success path for all three login calls. It copies id, head image URL and phone from
     * the result into the UserManager singleton and marks the user as logged in. Then it closes
     * this screen.
     */
    private void setViewData(LoginResultBean bean) {
        ToastUtils.showShortSafe("登录成功");
        UserManager.getInstance().setUserId(bean.getId());
        UserManager.getInstance().setLogin(true);
        UserManager.getInstance().setHeadImgUrl(bean.getHeadimgurl());
        UserManager.getInstance().setPhone(bean.getPhone());
        finish();
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * 授权
     */
    private void authorization(SHARE_MEDIA platform) {
        // The parameter shadows the platform field. Only onComplete goes on to a server login; an
        // error or a cancel just shows a toast and leaves the screen open.
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The map from the platform is passed whole to wxLogin. Its openid and iconurl
                // entries are also logged.
                wxLogin(data);
                LogUtils.e(data.get("openid"));
                LogUtils.e(data.get("iconurl"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.showShortSafe("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShortSafe("授权取消");
            }
        };
        // Requests the user's platform info for the given platform, with umAuthListener receiving
        // the outcome.
        UMShareAPI.get(this).getPlatformInfo(this, platform, umAuthListener);
    }


    /**
     * 微信授权登陆
     */
    private void wxLogin(Map<String, String> data) {
        // Sends the openid and unionid from the authorization map. The same map stays in use in
        // the callback for the phone-binding branch.
        addSubscription(UserinServer.Builder.getServer().wxLogin(data.get("openid"),data.get("unionid"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<LoginResultBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginResultBean bean) {
                        // Chooses what to do by wxtype. "1" and "3" log in at once. "2" logs in
                        // only if the result has a phone; otherwise it opens BindingPhoneActivity.
                        // Any other value does nothing, so the screen stays open.
                        if (bean.getWxtype().equals("1")){
                            setViewData(bean);
                        }else if (bean.getWxtype().equals("2")){
                            if (TextUtils.isEmpty(bean.getPhone())){  // 没有手机号，去绑定
                                // Passes openid, name, iconurl and unionid to the binding screen,
                                // then closes this one. setViewData is not called on this branch,
                                // so nothing is stored in UserManager.
                                BindingPhoneActivity.start(LoginActivity.this, data.get("openid"), data.get("name"), data.get("iconurl"),data.get("unionid")); //绑定手机
                                finish();
                            }else {
                                setViewData(bean);
                            }
                        }else if (bean.getWxtype().equals("3")){
                            setViewData(bean);
                        }

                    }
                }));
    }

    private void initEvent() {
        // RxBus event 14 carries a String: the name of the screen whose slider check passed. This
        // screen stays open under sign-up and forgotten password, so it answers only its own.
        addSubscription(RxBus.getDefault().toObservable(14, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String screenName) {
                        if (!LoginActivity.class.getName().equals(screenName)) return;
                        LogUtils.e("登陆_发送验证码");
                        getAuthCode();
                    }
                }));

        // All four watchers follow one rule: btnLogin is selected only when both fields of its
        // mode are non-empty. A watcher changes the button only while its own mode is active, so
        // typing in the hidden form never affects it.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhone)) || TextUtils.isEmpty(TextViewUtils.getText(etPassword))) {
                    if (type.equals("1")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("1")) {
                        btnLogin.setSelected(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhone)) || TextUtils.isEmpty(TextViewUtils.getText(etPassword))) {
                    if (type.equals("1")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("1")) {
                        btnLogin.setSelected(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhoneCode)) || TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))) {
                    if (type.equals("2")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("2")) {
                        btnLogin.setSelected(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhoneCode)) || TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))) {
                    if (type.equals("2")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("2")) {
                        btnLogin.setSelected(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    // 获取验证码
    private void getAuthCode() {
        // Always reads etPhoneCode, whichever mode is showing. The phone must be non-empty and
        // pass RxRegTool.isMobileSimple before any request is sent.
        if (TextViewUtils.isEmptyWithToash(etPhoneCode)) {
            RxToast.showToastShort("请输入手机号");
            return;
        }
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhoneCode))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        // Only on success does it show a toast and start the countdown. On failure the button
        // stays as it was.
        addSubscription(PuboutService.Builder.getServer().getPhoneCode(TextViewUtils.getText(etPhoneCode))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object o) {
                        RxToast.showToastShort("验证码已发送");
                        // A total of 60000 ms in steps of 1000 ms gives 60 one-second ticks on
                        // btnGetAuthCode, with 重新获取 as the text passed in.
                        RxTool.countDown(btnGetAuthCode, 60000, 1000, "重新获取");
                    }
                }));
    }

}
