package com.callalia.yuandiyoupin.core.ui.mine.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseImgActivity;
import com.callalia.yuandiyoupin.core.bean.PuboutBean;
import com.callalia.yuandiyoupin.core.bean.mine.UserInfoBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.http.server.Pubout;
import com.callalia.yuandiyoupin.http.server.PuboutService;
import com.callalia.yuandiyoupin.http.server.UserOutServer;
import com.callalia.yuandiyoupin.http.server.UserinServer;
import com.callalia.yuandiyoupin.utils.BuglyTools;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.AntiShake;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoActivity extends BaseImgActivity {

    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_banquan)
    TextView tvBanquan;
    /**
     * URL returned by the last successful avatar upload, null until then. updateUserInfo reads
     * this field, so it must be assigned before that call.
     */
    private String headimgurl=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must come after setContentView and before initData, because initData writes to
        // tvVersion, which is null until bound.
        ButterKnife.bind(this);
        initView();
        initData();
        loadUserInfo();
        loadBanquan();
    }

    private void initView() {
        setTitle("个人资料");


    }

    private void initData() {
        tvVersion.setText("app version "+RxAppTool.getAppVersionName(UserInfoActivity.this));
    }

    @OnClick({R.id.rl_smrz, R.id.tv_yinsixieyi, R.id.tv_xieyi, R.id.rl_civ_photo, R.id.rl_check_version, R.id.rl_pass_logo, R.id.rl_version_info})
    public void onViewClicked(View view) {
        // A tap that AntiShake reports for this id is dropped here before the switch. This is on
        // top of the debouncing listener the binding class installs.
        if (AntiShake.check(view.getId()))    //判断是否多次点击
            return;
        switch (view.getId()) {
            case R.id.rl_version_info:
                ToastUtils.showShortSafe(RxAppTool.getAppVersionName(UserInfoActivity.this));
                break;
            case R.id.rl_civ_photo:
                // The row id given to selImg comes back as viewId in selOk.
                selImg(R.id.rl_civ_photo);
                break;
            case R.id.rl_pass_logo://修改登录密码
                toActivity(ChangeLoginPwdActivity.class);
                break;
            case R.id.rl_check_version://检查版本
                BuglyTools.newInstance().checkUpgrade();
                break;

            case R.id.tv_xieyi:
                WebToolsActivity.startWebActivity(mContext,getString(R.string.app_name)+"用户协议","http://app.example/Api/Articleout/articleDetail.html?id=10");

                break;
            case R.id.rl_smrz:
              toActivity(RealNameAuthActivity.class);
                break;
            case  R.id.tv_yinsixieyi://隐私协议
                WebToolsActivity.startWebActivity(mContext,getString(R.string.app_name)+"隐私协议","http://app.example/Api/Articleout/articleDetail.html?id=33");
                break;
        }
    }

    /**
     * Runs at creation and again after a successful avatar edit, so the phone number and avatar
     * show what the server returns. Failures only go to the base subscriber's handling.
     */
    private void loadUserInfo() {
        addSubscription(UserOutServer.Builder.getServer().index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>() {
                    @Override
                    public void handleSuccess(UserInfoBean data) {
                        tvPhone.setText(data.getPhone());
                        ImageLoadUitls.loadImage(civPhoto, data.getHeadimgurl());
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                    }
                }));

    }

    /**
     * Callback from BaseImgActivity once the user has picked an image; the file goes straight to
     * the upload.
     */
    @Override
    protected void selOk(int viewId, File file) {
       uploadImg(viewId,file);
    }

    private void uploadImg(int viewId, File file) {
        // Takes the first 10 digits of the 13-digit millisecond clock, i.e. whole seconds. For
        // example, 1234567890123 becomes "1234567890".
        String appTime = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file part is named "evaluate", which matches the handlename value sent alongside it.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("evaluate", file.getName(), requestBody);
        MultipartBody.Part handlename = MultipartBody.Part.createFormData("handlename", "evaluate");
        MultipartBody.Part user_id = MultipartBody.Part.createFormData("user_id", UserManager.getInstance().getUserId());
        MultipartBody.Part apitype = MultipartBody.Part.createFormData("apitype", "app");
        MultipartBody.Part appname = MultipartBody.Part.createFormData("appname", "demo");
        MultipartBody.Part appos = MultipartBody.Part.createFormData("appos", "android");
        MultipartBody.Part appphone = MultipartBody.Part.createFormData("appphone", RxDeviceTool.getBuildBrandModel());
        MultipartBody.Part appversion = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));
        MultipartBody.Part identify = MultipartBody.Part.createFormData("identify", RxDeviceTool.getIMEI(RxTool.getContext()));
        MultipartBody.Part apptime = MultipartBody.Part.createFormData("apptime", appTime);
        // The signature is an MD5 over a constant prefix plus only the first 8 characters of
        // appTime ("12345678" in the example above). The signed value therefore changes once every
        // 100 seconds.
        MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5("YOUR_APP_SIGN_KEY" + appTime.substring(0, 8)));
        // Arguments are passed positionally, so their order has to match the uploadImage
        // declaration in Pubout.
        addSubscription(Pubout.Builder.getServer().uploadImage(handlename,fileBody,user_id,apitype,appname,appos,appphone,appversion,identify,apptime,appsign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String data) {
                        RxToast.success("上传成功！");
                        // Stored before updateUserInfo runs, because that method sends this field
                        // rather than taking a parameter.
                        headimgurl=data;
                            updateUserInfo();
                            ImageLoadUitls.loadImage(civPhoto, data);

                    }
                }));
    }

    /**
     * Sends the stored avatar URL to the profile edit call, then on success reloads the profile so
     * the screen is refreshed from the server.
     */
    private void updateUserInfo() {
        addSubscription(UserinServer.Builder.getServer().editUser(headimgurl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        ToastUtils.showShortSafe("修改成功");
                        loadUserInfo();
                    }
                }));
    }
    private void loadBanquan() {
        addSubscription(PuboutService.Builder.getServer().getPubout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<PuboutBean>(mContext) {
                    @Override
                    public void handleSuccess(PuboutBean data) {
                        tvBanquan.setText(data.getBanquan());
                    }

                }));
    }
}
