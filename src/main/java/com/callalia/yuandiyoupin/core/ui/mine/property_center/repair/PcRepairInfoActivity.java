/*
 * Shows one repair request and lets a staff user move it to its next status. start packs the
 * request id into the Intent, and initView reads it back. loadData fetches the detail, fills the
 * views and stores the returned status, which also sets the submit button's label and visibility.
 * submit reads that stored status to choose the next one, sends it with the reply text, and closes
 * the screen on success. So the id and status fields tie the two requests together, and submit
 * gives a meaningful result only after a detail response has arrived.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.picturepreview.image.ImageLoaderImpl;
import com.callalia.customeview.picturepreview.image.ImagePreviousTools;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.RepairInfoImgAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyRepairInfoBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.RepairServer;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PcRepairInfoActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bohui)
    TextView tvBohui;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Request id taken from the "id" extra in initView; it stays null until then, and both
     * requests send it under the "id" key.
     */
    private String id = null;
    /**
     * Status string from the last detail response; it stays empty until loadData succeeds, and
     * submit maps it to the next status.
     */
    private String status = "";
    RepairInfoImgAdapter infoImgAdapter = null;

    /**
     * Launches this screen for the given request; the extra key "id" must match the key initView
     * reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PcRepairInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Order matters: initView sets id before loadData sends it, and initData creates the adapter
     * before handleSuccess adds images to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_repair_info);
        ButterKnife.bind(this);
        initView();
        initData();
        loadData();


    }


    private void initView() {
        id = getIntent().getStringExtra("id");
        setTitle("处理报修");
        // Repair photos are laid out in a two-column grid.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));

    }


    private void initData() {
        infoImgAdapter = new RepairInfoImgAdapter();
        listContent.setAdapter(infoImgAdapter);
        // Tapping a photo opens the preview over the adapter's whole image list, starting at the
        // tapped position.
        infoImgAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImagePreviousTools.with(mContext)
                        .setList(infoImgAdapter.getData())
                        .setImageLoader(ImageLoaderImpl.getInstance())
                        .setPosition(position)
                        .show();
            }
        });

        // The same button serves every stage; loadData sets its text and hides it once the request
        // is finished.
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }


    private void loadData() {
        // The detail request carries the request id and the community id from getIsWuYe.
        Map<String, String> map = new HashMap<>(2);
        map.put("id", id);
        map.put("community_id", UserManager.getInstance().getIsWuYe());
        addSubscription(RepairServer.Builder.getServer()
                .repairDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyRepairInfoBean>() {
                    @Override
                    public void handleSuccess(MyRepairInfoBean myRepairInfoBean) {
                        // Saved for submit, which derives the status to send from it.
                        status = myRepairInfoBean.getStatus();
                        tvStatus.setText("报修类型" + myRepairInfoBean.getRepair_category_name());
                        tvBohui.setText(myRepairInfoBean.getStatus_name());
                        tvTime.setText(myRepairInfoBean.getAdd_time());
                        // Images are appended to the adapter, so the grid shows whatever the
                        // response returns.
                        infoImgAdapter.addData(myRepairInfoBean.getImages());
                        // Status "0" shows the button for the first step; "1" fills the opinion
                        // and reply and shows the completion button; "2" fills the same fields but
                        // makes the editor read-only and hides the button. Example: a request in
                        // status "0" shows the button, and tapping it sends status "1".
                        if (myRepairInfoBean.getStatus().equals("0")) {
                            tvSubmit.setVisibility(View.VISIBLE);
                            tvSubmit.setText("开始处理");
                        } else if (myRepairInfoBean.getStatus().equals("1")) {
                            tvContent.setText("处理意见：" + myRepairInfoBean.getInfo());
                            etContent.setText(myRepairInfoBean.getReply());
                            tvSubmit.setVisibility(View.VISIBLE);
                            tvSubmit.setText("确认完成");
                        } else if (myRepairInfoBean.getStatus().equals("2")) {
                            tvContent.setText("处理意见：" + myRepairInfoBean.getInfo());
                            etContent.setText(myRepairInfoBean.getReply());
                            // Turning off both focus modes and clearing the click listener stops
                            // the reply from being edited once the request is done.
                            etContent.setFocusable(false);
                            etContent.setFocusableInTouchMode(false);
                            etContent.setOnClickListener(null);
                            tvSubmit.setVisibility(View.GONE);
                        }
                    }
                }));
    }


    private void submit() {
        Map<String, String> map = new HashMap<>(5);
        map.put("admin_id", UserManager.getInstance().getUserId());
        map.put("id", id);
        // The next status is the stored one plus one: "0" sends "1" and "1" sends "2".
        if (status.equals("0")) {
            map.put("status", "1");
        } else if (status.equals("1")) {
            map.put("status", "2");
        }
        // Whatever is in the reply editor is sent, including text filled in from the detail
        // response.
        map.put("reply", TextViewUtils.getText(etContent));

        addSubscription(RepairServer.Builder.getServer()
                .checkTepair(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object o) {
                        // On success a toast is shown and the screen closes, returning to the
                        // screen that started it.
                        ToastUtils.showLongSafe("操作成功");
                        finish();
                    }
                }));

    }

}
