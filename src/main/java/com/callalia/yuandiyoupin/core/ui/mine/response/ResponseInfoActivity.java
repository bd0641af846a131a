/*
 * Shows one submitted complaint or suggestion read-only: its status, content, community, date and
 * a two-column grid of its images. The record id comes from the intent extra set by start.
 * loadData sends that id to the detail endpoint once, from onCreate. On success the text views are
 * filled and the images are appended to the adapter. Tapping an image opens a preview of the whole
 * image list, starting at the tapped image.
 */
package com.callalia.yuandiyoupin.core.ui.mine.response;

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

public class ResponseInfoActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.list_content)
    RecyclerView listContent;


    /**
     * Read in initView from the id extra. It is null if the activity was started without that
     * extra, and is sent to the server as it is.
     */
    private String id = null;

    RepairInfoImgAdapter infoImgAdapter = null;

    /**
     * Puts the id under the same id key that initView reads back.
     */
    public static void start(Context c, String id) {
        Intent intent = new Intent(c, ResponseInfoActivity.class);
        intent.putExtra("id", id);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response_info);
        ButterKnife.bind(this);
        initView();
        initData();
        loadData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        setTitle("反馈信息");

        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initData() {
        infoImgAdapter = new RepairInfoImgAdapter();
        listContent.setAdapter(infoImgAdapter);


        infoImgAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview receives the adapter's full data and the tapped index, so it opens
                // at the tapped image.
                ImagePreviousTools.with(mContext)
                        .setList(infoImgAdapter.getData())
                        .setImageLoader(ImageLoaderImpl.getInstance())
                        .setPosition(position)
                        .show();
            }
        });
    }

    private void loadData() {

        Map<String, String> params = new HashMap<>(2);
        params.put("id", id);

        addSubscription(MessageoutServir.Builder.getServer().complaintsAndSuggeDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyResponseInfoBean>() {
                    @Override
                    public void handleSuccess(MyResponseInfoBean data) {
                        tvStatus.setText(data.getStatus_name());
                        tvContext.setText(data.getContent());
                        tvXiaoqu.setText(data.getCommunity_name());
                        // The add_time field is formatted as yyyy-MM-dd by DateUtils.stampToStr.
                        tv_time.setText(DateUtils.stampToStr(data.getAdd_time(), "yyyy-MM-dd"));

                        // addData appends rather than replaces, so a second load would repeat the
                        // images. loadData is called only from onCreate.
                        infoImgAdapter.addData(data.getImages());
                    }
                }));
    }
}
