/*
 * Lets the user pick a privilege product's spec category and duration and pay for it through
 * WeChat. start passes the goods id in the intent, and onCreate registers the WeChat API and reads
 * that id. loaddata fetches the details; the first spec category then triggers get_spec_by_one_id,
 * which fills the duration list and presets p_v and money. Taps on either list update one_id, p_v
 * and money, and the top-up button sends these with the entered account to the order server. The
 * returned WeChat payload goes to the WeChat app, and a result code posted on the RxBus under key
 * 4 drives the success dialog and the order screen.
 */
package com.callalia.yuandiyoupin.core.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.vip.GoodsSpecCateListAdapter;
import com.callalia.yuandiyoupin.core.adapter.vip.GoodsSpecTimeListAdapter;
import com.callalia.yuandiyoupin.core.bean.AliPayResult;
import com.callalia.yuandiyoupin.core.bean.WxPayResult;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.bean.vip.SpecByOneIdBean;
import com.callalia.yuandiyoupin.core.bean.vip.VipGoodsDetailBean;
import com.callalia.yuandiyoupin.http.server.OrderinServer;
import com.callalia.yuandiyoupin.http.server.VipServer;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.PayDialogView;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PrivilegeDetailActivity extends BaseActivity {


    @BindView(R.id.iv_thumbnail)
    CircleImageView ivThumbnail;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.rv_goods_spec_cate)
    RecyclerView rvGoodsSpecCate;
    @BindView(R.id.rv_goods_spec_time)
    RecyclerView rvGoodsSpecTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_top_up)
    LinearLayout llTopUp;
    @BindView(R.id.ll_privilege_detail_main)
    LinearLayout llPrivilegeDetailMain;
    @BindView(R.id.ll_privilege_detail_order)
    LinearLayout llPrivilegeDetailOrder;
    @BindView(R.id.ll_privilege_detail_kf)
    LinearLayout llPrivilegeDetailKf;

    private GoodsSpecCateListAdapter goodsSpecCateListAdapter;
    private GoodsSpecTimeListAdapter goodsSpecTimeListAdapter;

    /**
     * Comes from the start intent and is sent with every detail, spec and pay request.
     */
    private String goods_id;
    /**
     * Id of the selected spec category. It is set from the first category on load and on each
     * category tap, then used to fetch that category's durations.
     */
    private String one_id;
    /**
     * Id and sell price of the selected duration, both sent by vip_pay; they stay null until a
     * duration list has loaded.
     */
    private String p_v;
    private String money;
    private String phone;
    /**
     * WeChat order data from the last vipPay response; the payment callback reads its
     * out_trade_no.
     */
    private WxPayResult wxPayResult = null;
    private IWXAPI api = null;
    private String payMoney;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PrivilegeDetailActivity.class);
        // The "goods_id" key must match the one onCreate reads back.
        intent.putExtra("goods_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_detail);
        ButterKnife.bind(this);
        // The API object is created and registered before any payment can start, since weChatPay
        // sends through it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        goods_id = getIntent().getStringExtra("goods_id");
        initview();
        loaddata();
        initlistener();
        // This subscription lasts as long as the activity's other subscriptions, so a payment
        // result can still be received after the user returns from WeChat.
        wxPayCallBack();
    }


    private void initlistener() {
        goodsSpecCateListAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                goodsSpecCateListAdapter.setDefSelect(position);

                one_id = goodsSpecCateListAdapter.getItem(position).getId();
                // The old durations are cleared at once so the grid does not show the previous
                // category's items while get_spec_by_one_id is in flight.
                goodsSpecTimeListAdapter.getData().clear();
                goodsSpecTimeListAdapter.notifyDataSetChanged();
                get_spec_by_one_id();
            }
        });

        goodsSpecTimeListAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                goodsSpecTimeListAdapter.setDefSelect(position);
                // vip_pay sends p_v and money, so the tapped duration decides the price submitted
                // with the order.
                p_v = goodsSpecTimeListAdapter.getItem(position).getId();
                money = goodsSpecTimeListAdapter.getItem(position).getSell_price();
            }
        });
    }

    private void initview() {
        setTitle("特权详情");
        phone = UserManager.getInstance().getmid();
        // Both option grids lay items out three per row.
        rvGoodsSpecCate.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvGoodsSpecTime.setLayoutManager(new GridLayoutManager(mContext, 3));

        goodsSpecCateListAdapter = new GoodsSpecCateListAdapter();
        rvGoodsSpecCate.setAdapter(goodsSpecCateListAdapter);

        goodsSpecTimeListAdapter = new GoodsSpecTimeListAdapter();
        rvGoodsSpecTime.setAdapter(goodsSpecTimeListAdapter);

    }

    private void loaddata() {
        Map<String, String> params = new HashMap<>(10);
        params.put("id", goods_id);
        addSubscription(VipServer.Builder.getServer().goods_detail(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<VipGoodsDetailBean>() {
                    @Override
                    public void handleSuccess(VipGoodsDetailBean bean) {
                        setdata(bean);
                    }
                }));
    }

    private void setdata(VipGoodsDetailBean bean) {

        ImageLoadUitls.loadImage(ivThumbnail,bean.getGoods_info().getThumbnail());
        tvGoodsName.setText(bean.getGoods_info().getGoods_name());
        tvTips.setText(bean.getGoods_info().getTips());

        // This only switches the tips row to visible; with an empty tips string the row keeps the
        // visibility the layout gives it.
        if (!bean.getGoods_info().getTips().equals("")) {
            llTips.setVisibility(View.VISIBLE);
        }
        goodsSpecCateListAdapter.addData(bean.getGoods_spec_cate());
        // Preselects the first category and fetches its durations, so a category and a duration
        // are chosen without any tap once both responses arrive.
        goodsSpecCateListAdapter.setDefSelect(0);

        one_id = bean.getGoods_spec_cate().get(0).getId();
        get_spec_by_one_id();
    }

    private void get_spec_by_one_id() {
        Map<String, String> params = new HashMap<>(10);
        params.put("goods_id", goods_id);
        params.put("one_id", one_id);
        addSubscription(VipServer.Builder.getServer().get_spec_by_one_id(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<SpecByOneIdBean>() {
                    @Override
                    public void handleSuccess(List<SpecByOneIdBean> list) {
                        // Clearing before addData replaces the list instead of appending to it,
                        // since a category may be tapped again and again.
                        goodsSpecTimeListAdapter.getData().clear();
                        goodsSpecTimeListAdapter.addData(list);
                        goodsSpecTimeListAdapter.setDefSelect(0);
                        // Defaults the order to the first duration. For example, if that item's
                        // sell price is "30", money holds "30" until another duration is tapped.
                        p_v = list.get(0).getId();
                        money = goodsSpecTimeListAdapter.getItem(0).getSell_price();
                    }
                }));

    }

    @OnClick({R.id.ll_top_up, R.id.ll_privilege_detail_main, R.id.ll_privilege_detail_order, R.id.ll_privilege_detail_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_up:
                vip_pay();
                break;
            case R.id.ll_privilege_detail_main:
                // Tapping the main layout closes the screen.
                finish();
                break;
            case R.id.ll_privilege_detail_order:
                toActivity(PrivilegeOrderActivity.class);
                break;
            case R.id.ll_privilege_detail_kf:
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
        }

    }

    private void vip_pay() {
        // The account typed into etPhone is required; an empty field shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortSafe("请输入充值账号");
            return;
        }
        Map<String, String> params = new HashMap<>(10);
        params.put("goods_id", goods_id);
        params.put("p_v", p_v);
        params.put("money", money);
        // Every order from this screen is sent with payment_type "1", and only the response's
        // WeChat data is used.
        params.put("payment_type", "1");
        params.put("account", etPhone.getText().toString());
        addSubscription(OrderinServer.Builder.getServer().vipPay(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<AliPayResult>(mContext) {
                    @Override
                    public void handleSuccess(AliPayResult bean) {
                        toPay(bean);
                    }

                    @Override
                    public void handleFail(String message) {
                        // A server failure message is shown as a toast.
                        ToastUtils.showShortSafe(message);
                    }
                }));
    }

    private void toPay(AliPayResult bean) {
        wxPayResult = bean.getWx_url();
        weChatPay();
    }

    private void weChatPay() {
        // If the response carried no WeChat data, nothing is sent to WeChat.
        if (wxPayResult == null) {
            return;
        }
        // Each PayReq field is copied straight from the server response, so the server must supply
        // the signed values. sendReq then hands the request to the WeChat app.
        PayReq req = new PayReq();
        req.appId = wxPayResult.getAppid();
        req.partnerId = wxPayResult.getPartnerid();
        req.prepayId = wxPayResult.getPrepayid();
        req.nonceStr = wxPayResult.getNoncestr();
        req.timeStamp = wxPayResult.getTimestamp();
        req.packageValue = wxPayResult.getPackageX();
        req.sign = wxPayResult.getSign();
        api.sendReq(req);
    }

    /**
     * 微信支付回调
     */
    private void wxPayCallBack() {
        // Listens on the RxBus for Integer events under key 4 and treats each value as a WeChat
        // response code.
        addSubscription(RxBus.getDefault().toObservable(4, Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer code) {
                        // Only ERR_OK leads to the success dialog; any other code is ignored here.
                        if (code == BaseResp.ErrCode.ERR_OK) {
                            // This reads wxPayResult as set by toPay, so it expects a payment
                            // started from this screen.
                            paySuccess(payMoney, wxPayResult.getOut_trade_no(), 2);
                        }
                    }
                }));
    }


    protected void paySuccess(String money, String outTradeNo, int payType) {
        PayDialogView successDialogView = new PayDialogView(mContext);
        successDialogView.setText("支付成功！")
                .setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        // Once the user confirms the dialog, payEnd opens the order list.
                        payEnd("支付成功");
                    }
                }).show();

    }

    protected void payEnd(String message) {
        toActivity(PrivilegeOrderActivity.class);
    }
}
