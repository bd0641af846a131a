/*
 * Shows one repair request's details, fetched by the id passed through start. onCreate binds the
 * views, then initView reads the id and sets up a two-column grid, and initData attaches the image
 * adapter and its tap handler. After that, loadData asks the repair server for the detail on an io
 * thread and fills the texts and image grid on the main thread. The call order matters because
 * loadData reads id and uses infoImgAdapter, and both are set by the earlier steps.
 */
package com.callalia.yuandiyoupin.core.ui.mine.repair;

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
import com.callalia.yuandiyoupin.core.bean.mine.MyRepairInfoBean;
import com.callalia.yuandiyoupin.http.server.RepairServer;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairInfoActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bohui)
    TextView tvBohui;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sv)
    TextView tvSv;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Stays null until initView copies the "id" extra; loadData sends whatever value is here.
     */
    private String id = null;
    /**
     * Puts the repair id under the "id" extra key, which initView reads back.
     */
    public static void start(Context context, String id){
        Intent intent =new Intent(context,RepairInfoActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Created in initData and filled by loadData's success callback; the tap handler also passes
     * its data to the preview as the image list.
     */
    RepairInfoImgAdapter infoImgAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_info);
        ButterKnife.bind(this);
        initView();
        initData();
        loadData();
    }
    private void initView(){
        id = getIntent().getStringExtra("id");
        setTitle("我的报修");
        listContent.setLayoutManager(new GridLayoutManager(mContext,2));

    }
    private void initData(){
        infoImgAdapter = new RepairInfoImgAdapter();
        listContent.setAdapter(infoImgAdapter);
        // Tapping an image opens the preview on the adapter's full image list, starting at the
        // tapped index; for example, tapping the third image opens position 2.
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
    }

    private void loadData(){
        // Only one key is sent, so a capacity of 2 is enough.
        Map<String,String> param = new HashMap<>(2);
        param.put("id",id);
        // The request runs on an io thread and the callback runs on the main thread, where views
        // may be changed; the subscription is handed to the base activity's addSubscription.
        addSubscription(RepairServer.Builder.getServer()
                .repairDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyRepairInfoBean>() {
                    @Override
                    public void handleSuccess(MyRepairInfoBean myRepairInfoBean) {
                        // The status and content texts get fixed captions in front of the server
                        // values, and the images are appended to the adapter, not swapped in.
                        tvSv.setText(myRepairInfoBean.getReply());
                        tvStatus.setText("报修类型"+myRepairInfoBean.getRepair_category_name());
                        tvBohui.setText(myRepairInfoBean.getStatus_name());
                        tvTime.setText(myRepairInfoBean.getAdd_time());
                        infoImgAdapter.addData(myRepairInfoBean.getImages());
                        tvContent.setText("处理意见："+myRepairInfoBean.getInfo());
                    }
                }));
    }
}
