/*
 * Screen for filing a complaint or suggestion: the user writes text, picks a community and
 * attaches images, and everything is sent in one request. Each image is uploaded on its own as
 * soon as it arrives through selOk. Only the string the server returns for it is kept. The image
 * adapter's data is the only record of attached images. It decides where the next upload goes and
 * is joined into the images parameter by submit. onCreate binds views, builds the footer upload
 * button and the adapter, and wires listeners. It then fetches the community list, which
 * preselects the first entry and feeds the picker. Submission requires text and a communityId, and
 * the screen closes on success.
 */
package com.callalia.yuandiyoupin.core.ui.mine.response;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.callalia.yuandiyoupin.core.adapter.mine.UploadImgAdapter;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;
import com.callalia.yuandiyoupin.core.bean.mine.ImageBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.http.server.MessageinServir;
import com.callalia.yuandiyoupin.http.server.PropertyServer;
import com.callalia.yuandiyoupin.http.server.Pubout;
import com.callalia.yuandiyoupin.utils.AddressSelUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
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
 * Acts as the click listener only for the footer's upload button. The image files it receives
 * through the selOk override are uploaded right away.
 */
public class ResponseActivity extends BaseImgActivity implements View.OnClickListener {
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.ll_xiaoqu)
    LinearLayout llXiaoqu;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.et_context)
    TextView etContext;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Created in initData with the footer attached. Its data list holds one ImageBean per
     * successful upload, in display order.
     */
    UploadImgAdapter imgAdapter = null;

    private View footerView;
    private ResponseActivity.FooterViewHolder footerViewHolder;

    /**
     * Communities offered by the picker. It stays empty until loadData succeeds, and while it is
     * empty the community row opens an add-estate prompt instead of the picker.
     */
    private List<IndustryBean> addressBeanList;
    //小区id
    private String communityId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response);
        // Binding must happen before initView and initEvent, which use the bound views directly.
        ButterKnife.bind(this);
        initView();
        // initFooterView must run before initData, which attaches footerView to the adapter.
        // initData must run before initEvent, which sets listeners on the adapter and on the
        // footer holder.
        initFooterView();
        initData();
        initEvent();

        // Runs after the listeners are set. A tap on the community row before the response arrives
        // therefore shows the add-estate prompt.
        loadData();
    }

    private void initView() {
        setTitle("问题反映");
        tvRight.setText("我的反映");
        tvRight.setVisibility(View.VISIBLE);

        // Images scroll in a horizontal strip, with the footer upload button after the last image.
        listUpload.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    private void initFooterView() {
        // Inflated without a parent so that it can be given to the adapter as a footer. The holder
        // binds ivUpload from it.
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
        footerViewHolder = new ResponseActivity.FooterViewHolder(footerView);
    }

    private void initData() {
        addressBeanList = new ArrayList<>();

        imgAdapter = new UploadImgAdapter(true);
        imgAdapter.addFooterView(footerView);
        listUpload.setAdapter(imgAdapter);
    }

    private void initEvent() {
        tvRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(MyResponseActivity.class);
            }
        });
        footerViewHolder.ivUpload.setOnClickListener(this);
        imgAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Any child click on an image item removes that item, so it is no longer part of
                // the images string that submit builds.
                imgAdapter.removeAt(position);
            }
        });
        llXiaoqu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popaddress();
            }
        });

        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextViewUtils.isEmptyWithToash(etContext)) {
                    return;
                }

                // communityId stays null until loadData preselects a community or the user picks
                // one in the picker.
                if (TextUtils.isEmpty(communityId)) {
                    ToastUtils.showLongSafe("请选择小区");
                    return;
                }

                submit();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                // The current image count is the index one past the last image.
                selImg(imgAdapter.getData().size());
                break;
            default:
                break;
        }
    }

    @Override
    protected void selOk(int position, File file) {
        uploadImg(position, file);
    }

    private void uploadImg(final int position, File file) {
        // Keeps the first 10 digits of the 13-digit millisecond clock, which gives the seconds
        // count sent as apptime.
        String time = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file is sent under the form name evaluate, which matches the handlename value below.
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
        // The sign is the MD5 of a fixed prefix plus the first 8 of the 10 apptime digits. Any two
        // apptime values within the same 100-second window therefore produce the same sign.
        MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5("APP_SIGN_SECRET" + time.substring(0, 8)));


        // The upload runs on the io scheduler, and the result is handled on the main thread, where
        // the adapter is changed.
        addSubscription(Pubout.Builder.getServer()
                .uploadImage(handlename, part, userId, apitype, appname, appos, appphone, appversion, identify, apptime, appsign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String data) {
                        RxToast.success("上传成功！");

                        // position is the one passed to selImg. The footer click passes the
                        // current image count, so a new upload is appended; a smaller index
                        // replaces the image already at that slot.
                        if (position < imgAdapter.getData().size()) {
                            imgAdapter.setData(position, new ImageBean(data));
                        } else {
                            imgAdapter.addData(new ImageBean(data));
                        }

                    }
                }));

    }

    private void popaddress() {
        // A null list is replaced with an empty one, so it takes the no-communities branch below.
        if (addressBeanList == null) {
            addressBeanList = new ArrayList<>();
        }
        if (addressBeanList.size() <= 0) {
            // With no communities, shows a dialog with the user's stored message. Its OK button
            // opens the add-estate screen.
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
                    // A pick replaces both the stored id and the visible name, overriding the
                    // first community preselected by loadData.
                    communityId = item.getId();
                    tvXiaoqu.setText(item.getName());
                }
            });
        }
    }

    private void loadData() {
        addSubscription(PropertyServer.Builder.getServer()
                .communityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<IndustryBean>() {
                    @Override
                    public void handleSuccess(List<IndustryBean> t) {
                        // Only a non-empty result preselects a community. The list is stored
                        // either way, so an empty result keeps the add-estate prompt.
                        if (t.size() > 0) {
                            communityId = t.get(0).getId();
                            tvXiaoqu.setText(t.get(0).getName());
                        }
                        addressBeanList = t;
                    }
                }));
    }

    private void submit() {
        String imgStrig = "";
        // Appends the image of every item whose getImg value is not null, each followed by a pipe.
        // For example, images a and b give "a|b|", which is trimmed below to "a|b"; no images give
        // an empty string.
        for (int i = 0; i < imgAdapter.getData().size(); i++) {
            if (imgAdapter.getData().get(i).getImg() != null) {
                imgStrig += imgAdapter.getItem(i).getImg() + "|";
            }
        }

        // drop the trailing separator, if any image was added
        if (imgStrig.length() > 0) {
            imgStrig = imgStrig.substring(0, imgStrig.length() - 1);
        }


        Map<String, String> params = new HashMap<>(8);
        // The request always sends type 1, together with the selected community, the text and the
        // joined images, which may be empty.
        params.put("type", "1");
        params.put("community_id", communityId);
        params.put("content", TextViewUtils.getText(etContext));
        params.put("images", imgStrig);

        addSubscription(MessageinServir.Builder.getServer().addComplaintsAndSugge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        ToastUtils.showLongSafe("反映成功");
                        // The screen is closed only here, in handleSuccess.
                        finish();
                    }
                }));
    }

    /**
     * Non-static inner holder for the footer layout. Its constructor binds ivUpload through
     * ButterKnife and discards the Unbinder that the call returns.
     */
    class FooterViewHolder {
        @BindView(R.id.iv_upload)
        ImageView ivUpload;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
