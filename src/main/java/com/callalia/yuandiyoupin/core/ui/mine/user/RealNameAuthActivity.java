/*
 * Shows the user's real-name verification form, uploads the two ID card photos and submits the
 * form. On start it asks the server for an existing record. If that succeeds, the fields are
 * filled, the photos are shown and the form is locked, and isShiming makes the click handler
 * return at once. Otherwise the form stays editable: tapping a photo or its label starts image
 * selection in the base class, selOk uploads the chosen file, and the returned URL is kept in
 * idcardImg or idcardImg2. submit sends these URLs with the typed text and id, then closes the
 * screen on success.
 */
package com.callalia.yuandiyoupin.core.ui.mine.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseImgActivity;
import com.callalia.yuandiyoupin.core.bean.mine.UserRealBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.Pubout;
import com.callalia.yuandiyoupin.http.server.UserOutServer;
import com.callalia.yuandiyoupin.http.server.UserinServer;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.AntiShake;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealNameAuthActivity extends BaseImgActivity {


    @BindView(R.id.et_lxr)
    EditText etLxr;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Bound to the et_phone_code view, but filled from and sent as id_no.
     */
    @BindView(R.id.et_phone_code)
    EditText etIdNo;
    @BindView(R.id.iv_sfz_zm)
    ImageView ivSfzZm;
    @BindView(R.id.iv_sfz_fm)
    ImageView ivSfzFm;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Hold the server URLs of the front and back photos, and submit refuses while either is empty.
     * They start empty and are set either from the loaded record or by a successful upload.
     */
    private String idcardImg = "";
    private String idcardImg2 = "";
    /**
     * Comes from the loaded record and is sent back with the form; it stays empty when no record
     * was loaded.
     */
    private String id = "";
    /**
     * Set to true once a record loads; after that onViewClicked ignores every click.
     */
    private boolean isShiming = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);
        ButterKnife.bind(this);

        initViews();

        initData();
    }


    private void initViews() {
        setTitle("实名认证");
    }

    private void initData() {
        addSubscription(UserOutServer.Builder.getServer().getUserReal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserRealBean>(mContext) {
                    @Override
                    public void handleSuccess(UserRealBean bean) {
                        etLxr.setText(bean.getReal_name());
                        etPhone.setText(bean.getPhone());
                        etIdNo.setText(bean.getId_no());
                        // Hides the labels over both photo slots, the same labels that selOk hides
                        // after a new pick.
                        findViewById(R.id.tv_sel_sfz_zm).setVisibility(View.INVISIBLE);
                        findViewById(R.id.tv_sfz_fm).setVisibility(View.INVISIBLE);
                        idcardImg = bean.getId_img1();
                        idcardImg2 = bean.getId_img2();
                        ImageLoadUitls.loadImage(ivSfzZm, bean.getId_img1());
                        ImageLoadUitls.loadImage(ivSfzFm, bean.getId_img2());
                        id = bean.getId();


                        // Locks the form: the submit view is removed and the three inputs can no
                        // longer take focus, so they cannot be edited.
                        isShiming = true;
                        tvSubmit.setVisibility(View.GONE);
                        etLxr.setFocusable(false);
                        etLxr.setFocusableInTouchMode(false);
                        etLxr.setOnClickListener(null);
                        etPhone.setFocusable(false);
                        etPhone.setFocusableInTouchMode(false);
                        etPhone.setOnClickListener(null);
                        etIdNo.setFocusable(false);
                        etIdNo.setFocusableInTouchMode(false);
                        etIdNo.setOnClickListener(null);


                    }

                    // Not yet verified: keep the form editable without reporting an error
                    @Override
                    public void handleFail(String message) {
                    }
                })
        );
    }

    @OnClick({R.id.iv_sfz_zm, R.id.tv_sel_sfz_zm, R.id.iv_sfz_fm, R.id.tv_sfz_fm, R.id.tv_submit})
    public void onViewClicked(View view) {
        // This check comes before AntiShake.check, so on a locked form the click id never reaches
        // it.
        if(isShiming) return;
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }

        // The image and the label of one side share a case, so tapping either starts the same
        // selection; selImg receives the tapped view.
        switch (view.getId()) {
            case R.id.iv_sfz_zm:
            case R.id.tv_sel_sfz_zm:
            case R.id.iv_sfz_fm:
            case R.id.tv_sfz_fm:
                selImg(view);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void selOk(int viewId, File file) {
        switch (viewId) {
            case R.id.iv_sfz_zm:
            case R.id.tv_sel_sfz_zm:
                uploadImg("idcard_img", file);
                findViewById(R.id.tv_sel_sfz_zm).setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_sfz_fm:
            case R.id.tv_sfz_fm:
                uploadImg("idcard_img2", file);
                findViewById(R.id.tv_sfz_fm).setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void uploadImg(final String caseName, File file) {
        // Takes the first ten digits of the current time in milliseconds, which for a 13-digit
        // value is the time in whole seconds. For example, 1234567890123 becomes "1234567890".
        String timestr = String.valueOf(System.currentTimeMillis()).substring(0, 10);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // The file part is named after caseName, and handlename repeats caseName as a plain field.
        MultipartBody.Part body = MultipartBody.Part.createFormData(caseName, file.getName(), requestFile);
        MultipartBody.Part handlename = MultipartBody.Part.createFormData("handlename", caseName);
        MultipartBody.Part user_id = MultipartBody.Part.createFormData("user_id", UserManager.getInstance().getUserId());
        MultipartBody.Part apitype = MultipartBody.Part.createFormData("apitype", "app");
        MultipartBody.Part appname = MultipartBody.Part.createFormData("appname", "demo");
        MultipartBody.Part appos = MultipartBody.Part.createFormData("appos", "android");
        MultipartBody.Part appphone = MultipartBody.Part.createFormData("appphone", RxDeviceTool.getBuildBrandModel());
        MultipartBody.Part appversion = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));
        MultipartBody.Part identify = MultipartBody.Part.createFormData("identify", RxDeviceTool.getIMEI(RxTool.getContext()));
        MultipartBody.Part apptime = MultipartBody.Part.createFormData("apptime", timestr);
        // The signature hashes a fixed prefix with only the first eight digits of timestr. So
        // "1234567890" contributes "12345678", and the signature is the same for every upload
        // within the same 100 seconds.
        MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5("APP_SIGN_SALT_PLACEHOLDER" + timestr.substring(0, 8)));

        addSubscription(Pubout.Builder.getServer().uploadImage(handlename, body, user_id,
                apitype, appname, appos, appphone, appversion, identify, apptime, appsign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String imgUrl) {
                        RxToast.success("上传成功！");
                        // caseName decides which URL field and image view receive the result. The
                        // stored URL is what submit later checks and sends.
                        switch (caseName) {
                            case "idcard_img":
                                idcardImg = imgUrl;
                                ImageLoadUitls.loadImage(ivSfzZm, imgUrl);
                                break;
                            case "idcard_img2":
                                idcardImg2 = imgUrl;
                                ImageLoadUitls.loadImage(ivSfzFm, imgUrl);
                                break;
                        }
                    }
                }));
    }

    private void submit() {
        // The text fields are checked first and stop with isEmptyWithToash's own message. The
        // photo check runs only when all three are filled.
        if (TextViewUtils.isEmptyWithToash(etLxr, etPhone, etIdNo)) {
            return;
        }
        if (TextUtils.isEmpty(idcardImg) || TextUtils.isEmpty(idcardImg2)) {
            ToastUtils.showShortSafe("请按要求上传图片");
            return;
        }

        // Six entries are put, which fit in an initial capacity of 8. id is sent even when it is
        // empty.
        Map<String, String> formBody = new HashMap<>(8);
        formBody.put("real_name", TextViewUtils.getText(etLxr));
        formBody.put("phone", TextViewUtils.getText(etPhone));
        formBody.put("id_no", TextViewUtils.getText(etIdNo));
        formBody.put("id_img1", idcardImg);
        formBody.put("id_img2", idcardImg2);
        formBody.put("id", id);


        addSubscription(UserinServer.Builder.getServer().addUserAuth(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object object) {
                        // finish is called only here, so a failed request leaves the form as it
                        // was typed.
                        ToastUtils.showShortSafe("提交成功");
                        finish();
                    }
                }));
    }

}
