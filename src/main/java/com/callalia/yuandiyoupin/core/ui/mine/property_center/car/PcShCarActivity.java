/*
 * Shows one car record for review and sends an approve or reject decision. start puts the record
 * id and the MyCarListBean into the intent, and initView reads them back to fill the display
 * fields. The time row is shown only when the parking type is "1". Each button asks for
 * confirmation in a ZQAlertView and then calls submit with is_check "1" or "2". On success it
 * shows a toast and finishes, which returns to PcCarActivity; that screen reloads in onResume.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.mine.MyCarListBean;
import com.callalia.yuandiyoupin.http.server.CarinServer;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PcShCarActivity extends BaseActivity {


    @BindView(R.id.tv_sheng)
    TextView tvSheng;
    @BindView(R.id.et_plate_number)
    TextView etPlateNumber;
    @BindView(R.id.et_parking_space)
    TextView etParkingSpace;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_jj_submit)
    TextView tvJjSubmit;
    /**
     * Record id taken from the intent. submit sends it as the "id" parameter.
     */
    private String id = "";

    /**
     * The bean is read back with getSerializableExtra, so it is passed as a Serializable extra.
     * The id is sent as its own extra, while PcCarActivity takes it from the same bean.
     */
    public static void start(Context context, String id,MyCarListBean myCarListBean) {
        Intent intent = new Intent(context, PcShCarActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("myCarListBean", myCarListBean);
        context.startActivity(intent);
    }

    /**
     * Stays null when the intent has an empty id, because initView reads the bean only when id is
     * non-empty.
     */
    private MyCarListBean myCarListBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_sh_car);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setTitle("审核车辆信息");

        id = getIntent().getStringExtra("id");
        // The bean is read and the fields are filled only when id is non-empty. Otherwise every
        // field keeps its layout text.
        if (!TextUtils.isEmpty(id)) {
            myCarListBean = getSerializableExtra("myCarListBean");

            tvSheng.setText(myCarListBean.getRegion_abbreviation_name());
            etPlateNumber.setText(myCarListBean.getCar_num());
            etParkingSpace.setText(myCarListBean.getParking_num());
            tvType.setText(myCarListBean.getParking_value());
            // end_time is a timestamp. DateUtils.stampToStr turns it into a date-only string with
            // the pattern yyyy-MM-dd.
            tvTime.setText(DateUtils.stampToStr(myCarListBean.getEnd_time(), "yyyy-MM-dd"));
            tvXiaoqu.setText(myCarListBean.getCommunity_name());
            tvNote.setText(myCarListBean.getNote());
            // Parking type "1" is the only case that shows the end-date row. Any other value hides
            // the row with GONE, so it takes up no space.
            if (myCarListBean.getParking_type().equals("1")) {
                llTime.setVisibility(View.VISIBLE);
            } else {
                llTime.setVisibility(View.GONE);
            }
        }
    }

    private void initData() {

    }

    private void initEvent() {

        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ZQAlertView alertView = new ZQAlertView(mContext);
                alertView.setText("确定通过车辆审核吗？");
                alertView.setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        // "1" is the is_check value sent for approval.
                        submit("1");
                    }
                }).show();
            }
        });

        tvJjSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ZQAlertView alertView = new ZQAlertView(mContext);
                alertView.setText("确定拒绝车辆审核吗？");
                alertView.setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        // "2" is the is_check value sent for rejection.
                        submit("2");
                    }
                }).show();
            }
        });
    }


    /**
     * Builds two parameters, is_check from the button and the record id, and sends them through
     * CarinServer.checkCar. The response body is not used.
     */
    private void submit(String type) {
        Map<String, String> params = new HashMap<>(3);
        params.put("is_check", type);
        params.put("id", id);
        addSubscription(CarinServer.Builder.getServer().checkCar(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object object) {
                        ToastUtils.showLongSafe("操作成功");
                        // Finishing returns to PcCarActivity, whose onResume resets to page 1 and
                        // reloads, so the car just reviewed can drop out of the is_check "0" list.
                        finish();
                    }
                }));
    }
}
