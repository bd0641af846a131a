/*
 * Collects a property repair request and submits it. onCreate wires the views, then loadData
 * fetches the repair categories and the user's compounds in parallel. Photos are uploaded one by
 * one as they are chosen, and only the image strings the server returns are kept in imgAdapter.
 * Submitting checks that a category and a compound are chosen and the four text fields are filled.
 * It then joins the image strings with "|", posts everything, and closes the screen on success.
 */
package com.callalia.yuandiyoupin.core.ui.mine.repair;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseImgActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.RepairAdapter;
import com.callalia.yuandiyoupin.core.adapter.mine.UploadImgAdapter;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;
import com.callalia.yuandiyoupin.core.bean.mine.ImageBean;
import com.callalia.yuandiyoupin.core.bean.mine.RepairBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.http.server.PropertyServer;
import com.callalia.yuandiyoupin.http.server.Pubout;
import com.callalia.yuandiyoupin.http.server.RepairServer;
import com.callalia.yuandiyoupin.utils.AddressSelUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectOnItemChildClickListener;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe： 物业报修: a category, photos, the compound, name, phone, house number and the text.
 */
public class RepairActivity extends BaseImgActivity {
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.list_flash_goods)
    RecyclerView listFlashGoods;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_house_number)
    EditText etHouseNumber;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The category grid. Submit treats a negative selected position as no choice made.
     */
    RepairAdapter repairAdapter = null;
    /**
     * Holds the uploaded images in the order they will be sent; the footer with the add button
     * sits after them.
     */
    UploadImgAdapter imgAdapter = null;
    private View footerView;

    /**
     * The compounds the user can pick from. It stays empty until communityList returns, and while
     * empty, popaddress shows an alert instead of a picker.
     */
    private List<IndustryBean> addressBeanList = new ArrayList<>();
    //小区id
    private String communityId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        setTitle("物业报修");
        // Four categories per row, while the photo strip scrolls sideways.
        listFlashGoods.setLayoutManager(new GridLayoutManager(this, 4));
        listUpload.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Inflated with no parent because it is handed to the image adapter as a footer.
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
    }

    private void initData() {
        repairAdapter = new RepairAdapter();
        listFlashGoods.setAdapter(repairAdapter);
        imgAdapter = new UploadImgAdapter(true);
        imgAdapter.addFooterView(footerView);
        listUpload.setAdapter(imgAdapter);
    }

    private void initEvent() {
        repairAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                repairAdapter.setSelPosition(position);
            }
        });
        footerView.findViewById(R.id.iv_upload).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The current image count is passed as the position, so the picked image goes
                // after the ones already there.
                selImg(imgAdapter.getData().size());
            }
        });
        imgAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Removes only the local entry; nothing is sent to the server.
                imgAdapter.removeAt(position);
            }
        });
        tvCommunity.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popaddress();
            }
        });
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The checks run in order and stop at the first failure, each with its own
                // message. This also means submit can rely on a selected category.
                if (repairAdapter.getSelPosition() < 0) {
                    ToastUtils.showLongSafe("请选择报修类型");
                    return;
                }
                if (TextUtils.isEmpty(communityId)) {
                    ToastUtils.showLongSafe("请选择小区");
                    return;
                }
                // Stops when the helper reports an empty field among name, phone, house number and
                // text.
                if (TextViewUtils.isEmptyWithToash(etName, etPhone, etHouseNumber, etContext)) {
                    return;
                }
                submit();
            }
        });
    }

    @Override
    protected void selOk(int position, File file) {
        // Each chosen file is uploaded right away, for the position it was chosen for.
        uploadImg(position, file);
    }

    private void uploadImg(final int position, File file) {
        // Millisecond time cut to its first 10 digits gives whole seconds: 1234567890123 becomes
        // 1234567890.
        String time = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The image goes in the form field evaluate under its own file name, marked as JPEG.
        MultipartBody.Part part = MultipartBody.Part.createFormData("evaluate", file.getName(), requestBody);

        MultipartBody.Part handlename = MultipartBody.Part.createFormData("handlename", "evaluate");
        MultipartBody.Part userId = MultipartBody.Part.createFormData("user_id", UserManager.getInstance().getUserId());
        MultipartBody.Part apitype = MultipartBody.Part.createFormData("apitype", "app");
        MultipartBody.Part appname = MultipartBody.Part.createFormData("appname", "demo");
        MultipartBody.Part appos = MultipartBody.Part.createFormData("appos", "android");
        MultipartBody.Part appphone = MultipartBody.Part.createFormData("appphone", RxDeviceTool.getBuildBrandModel());
        MultipartBody.Part appversion = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));
        MultipartBody.Part identify = MultipartBody.Part.createFormData("identify", RxDeviceTool.getIMEI(RxTool.getContext()));
        MultipartBody.Part apptime = MultipartBody.Part.createFormData("apptime", time);
        // The sign is the MD5 of a fixed prefix plus the first 8 digits of apptime, for example
        // 12345678 for 1234567890. It must therefore be built from the same time value that is
        // sent as apptime.
        MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5("APP_SIGN_SECRET" + time.substring(0, 8)));

        addSubscription(Pubout.Builder.getServer()
                .uploadImage(handlename, part, userId, apitype, appname, appos, appphone, appversion, identify, apptime, appsign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String data) {
                        RxToast.success("上传成功！");
                        // A position inside the list replaces that slot, and any other position
                        // appends. With 2 images, position 1 replaces the second and position 2
                        // adds a third.
                        if (position < imgAdapter.getData().size()) {
                            imgAdapter.setData(position, new ImageBean(data));
                        } else {
                            imgAdapter.addData(new ImageBean(data));
                        }
                    }
                }));
    }

    private void popaddress() {
        // With no compounds yet, the user is offered the screen for adding one instead of an empty
        // picker.
        if (addressBeanList.size() <= 0) {
            new ZQAlertView(mContext).setText(UserManager.getInstance().getMessage1())
                    .setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            toActivity(AddEstateAcyivity.class);
                        }
                    }).show();
        } else {
            AddressSelUtils.singlePicker(this, addressBeanList, new OnItemPickListener<IndustryBean>() {
                @Override
                public void onItemPicked(int index, IndustryBean item) {
                    // Picking a compound replaces the default first compound set in loadData.
                    communityId = item.getId();
                    tvCommunity.setText(item.getName());
                }
            });
        }
    }

    private void loadData() {
        // The two requests run independently, and either may finish first.
        addSubscription(RepairServer.Builder.getServer()
                .getRepairCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<RepairBean>() {
                    @Override
                    public void handleSuccess(List<RepairBean> t) {
                        repairAdapter.setList(t);
                    }
                }));
        addSubscription(PropertyServer.Builder.getServer()
                .communityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<IndustryBean>() {
                    @Override
                    public void handleSuccess(List<IndustryBean> t) {
                        // the first compound is chosen until another is picked
                        if (t.size() > 0) {
                            communityId = t.get(0).getId();
                            tvCommunity.setText(t.get(0).getName());
                        }
                        // The list is stored even when it is empty, which keeps popaddress on its
                        // alert path.
                        addressBeanList = t;
                    }
                }));
    }

    private void submit() {
        String imgStrig = "";
        // Example: images a, b and c give a|b|c; with no images, an empty string is sent.
        for (int i = 0; i < imgAdapter.getData().size(); i++) {
            imgStrig += (i > 0 ? "|" : "") + imgAdapter.getItem(i).getImg();
        }

        Map<String, String> params = new HashMap<>(8);
        // Relies on the click handler having rejected a negative selected position.
        params.put("repair_category_id", repairAdapter.getItem(repairAdapter.getSelPosition()).getId());
        params.put("community_id", communityId);
        params.put("name", TextViewUtils.getText(etName));
        params.put("phone", TextViewUtils.getText(etPhone));
        params.put("house_number", TextViewUtils.getText(etHouseNumber));
        params.put("info", TextViewUtils.getText(etContext));
        params.put("images", imgStrig);

        addSubscription(RepairServer.Builder.getServer().addRepair(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        ToastUtils.showLongSafe("报修成功");
                        // The form closes only after the server has accepted the request.
                        finish();
                    }
                }));
    }
}
