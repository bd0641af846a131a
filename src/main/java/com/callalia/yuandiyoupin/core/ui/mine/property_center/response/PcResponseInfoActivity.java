/*
 * Shows one feedback entry, fetched by the id passed through start(), and lets the user move it
 * forward one step. loadData reads the entry and stores its status. That status decides the submit
 * button's label, whether the reply box can be edited, and which status submit() sends back
 * through checkComplaints. Status "0" goes to "1", "1" goes to "2", and at "2" the button is
 * hidden so no further step is offered. After a successful submit the screen closes, and the list
 * screen reloads in its onResume.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.response;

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
import com.callalia.yuandiyoupin.core.bean.mine.MyResponseInfoBean;
import com.callalia.yuandiyoupin.http.server.MessageinServir;
import com.callalia.yuandiyoupin.http.server.MessageoutServir;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 物业中心/反馈详情
 */
public class PcResponseInfoActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set from the "id" extra in initView. It stays null if the activity was started without one,
     * and it is sent as is in both requests.
     */
    private String id = null;
    /**
     * Holds the status from the last load. It is empty until loadData succeeds, so a submit before
     * then matches neither branch and sends no status field.
     */
    private String status = "";

    /**
     * Entry point used by the list and search screens; initView reads the "id" extra back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PcResponseInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_response_info);
        ButterKnife.bind(this);
        initView();
        initData();
        loadData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        setTitle("反馈信息");
        // Images are laid out in two columns.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    /**
     * Created in initData. loadData's callback adds the images to it, so initData must run first,
     * which onCreate ensures.
     */
    RepairInfoImgAdapter infoImgAdapter = null;

    private void initData() {

        infoImgAdapter = new RepairInfoImgAdapter();
        listContent.setAdapter(infoImgAdapter);
        infoImgAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview receives the adapter's whole image list and opens at the tapped
                // position.
                ImagePreviousTools.with(mContext)
                        .setList(infoImgAdapter.getData())
                        .setImageLoader(ImageLoaderImpl.getInstance())
                        .setPosition(position)
                        .show();
            }
        });

        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });

    }

    private void loadData() {
        Map<String, String> parmas = new HashMap<>(2);
        parmas.put("id", id);
        addSubscription(MessageoutServir.Builder.getServer().complaintsAndSuggeDetail(parmas)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyResponseInfoBean>() {
                    @Override
                    public void handleSuccess(MyResponseInfoBean data) {
                        status = data.getStatus();
                        // Status "0": the reply box stays editable and the button offers the first
                        // step.
                        if (data.getStatus().equals("0")) {
                            tvSubmit.setVisibility(View.VISIBLE);
                            tvSubmit.setText("开始处理");
                        } else if (data.getStatus().equals("1")) {
                            // Status "1": the stored reply is shown and the box is made
                            // non-focusable, so submit resends that same reply with status "2".
                            etContent.setText(data.getReply());
                            etContent.setFocusable(false);
                            etContent.setFocusableInTouchMode(false);
                            etContent.setOnClickListener(null);
                            tvSubmit.setVisibility(View.VISIBLE);
                            tvSubmit.setText("确认完成");
                        } else if (data.getStatus().equals("2")) {
                            etContent.setText(data.getReply());
                            etContent.setFocusable(false);
                            etContent.setFocusableInTouchMode(false);
                            etContent.setOnClickListener(null);
                            // Status "2" hides the button. Any other status runs none of these
                            // branches and leaves the button's visibility untouched.
                            tvSubmit.setVisibility(View.GONE);
                        }
                        tvStatus.setText(data.getStatus_name());
                        tvContext.setText(data.getContent());
                        tv_time.setText(DateUtils.stampToStr(data.getAdd_time(), "yyyy-MM-dd"));
                        infoImgAdapter.addData(data.getImages());
                    }
                }));

    }

    private void submit() {
        Map<String, String> parmas = new HashMap<>(2);
        parmas.put("id", id);
        // Maps the loaded status to the next one: "0" sends "1", and "1" sends "2".
        if (status.equals("0")) {
            parmas.put("status", "1");
        } else if (status.equals("1")) {
            parmas.put("status", "2");
        }
        // The reply is read from the box, which for status "1" still holds the server's reply.
        parmas.put("reply", TextViewUtils.getText(etContent));
        addSubscription(MessageinServir.Builder.getServer().checkComplaints(parmas)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object data) {
                        ToastUtils.showLongSafe("操作成功");
                        // Closing returns to the list or search screen. Only the list screen
                        // reloads on resume.
                        finish();
                    }
                }));
    }


}
