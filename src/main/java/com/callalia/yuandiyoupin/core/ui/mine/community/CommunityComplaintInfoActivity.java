/*
 * Shows one complaint or suggestion: its status, date, text and a two-column grid of images, with
 * each image opening a full-screen preview. The id comes in through the intent, and loadData sends
 * it to the detail request. On success the text fields are filled and the images are appended to
 * the grid's adapter. The adapter is set up before loadData runs so the images have somewhere to
 * go.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.callalia.yuandiyoupin.http.server.MessageoutServir;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe：投诉详情
 */
public class CommunityComplaintInfoActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Set from the "id" extra in initView, which runs before loadData sends it.
     */
    private String id = null;

    /**
     * Its data list doubles as the image list for the preview, so the tapped position lines up
     * with the preview index.
     */
    RepairInfoImgAdapter infoImgAdapter = null;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CommunityComplaintInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_complaint_info);
        ButterKnife.bind(this);
        initView();
        initData();
        loadData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        setTitle("投诉建议");
        // Two columns: with five images, for example, the grid shows three rows and the last row
        // holds one image.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initData() {
        infoImgAdapter = new RepairInfoImgAdapter();
        listContent.setAdapter(infoImgAdapter);
        infoImgAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Opens the preview on the adapter's full image list, starting at the tapped index
                // i.
                ImagePreviousTools.with(mContext).setList(infoImgAdapter.getData())
                        .setImageLoader(ImageLoaderImpl.getInstance())
                        .setPosition(i)
                        .show();
            }
        });
    }

    private void loadData() {
        // The capacity of 2 is just an initial size; only id is put.
        Map<String, String> map = new HashMap<>(2);
        map.put("id", id);
        addSubscription(MessageoutServir.Builder.getServer().complaintsAndSuggeDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyResponseInfoBean>() {
                    // No view is passed to this subscriber; how failures are shown is left to
                    // BaseObjSubscriber.
                    @Override
                    public void handleSuccess(MyResponseInfoBean bean) {
                        tvStatus.setText(bean.getStatus_name());
                        tvContext.setText(bean.getContent());
                        // The add time stamp is formatted as a date only, year-month-day, with no
                        // time part.
                        tv_time.setText(DateUtils.stampToStr(bean.getAdd_time(), "yyyy-MM-dd"));
                        // Appends the images. The screen loads only once, so the grid starts
                        // empty.
                        infoImgAdapter.addData(bean.getImages());
                    }
                }));
    }
}
