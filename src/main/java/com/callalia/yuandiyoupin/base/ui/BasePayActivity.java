/*
 * Drives a payment for subclasses. A bottom menu picks Alipay, WeChat Pay or balance, and payPre
 * either opens the password keypad for balance or goes straight to loadPayInfo. The subclass's
 * loadPayInfo passes the server response to toPay. toPay then starts the Alipay thread, sends a
 * WeChat PayReq, or ends a balance payment through payEnd. Successful Alipay and WeChat results
 * reach paySuccess; the WeChat result arrives as a BaseResp event on the default EventBus, which
 * is why the activity registers in onCreate and unregisters in onDestroy. payCode is the state
 * shared by all steps.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.callalia.customeview.apppay.OnCallBack;
import com.callalia.customeview.apppay.PasswordKeypad;
import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.yuandiyoupin.alipay.AliPayThread;
import com.callalia.yuandiyoupin.alipay.AlipayHander;
import com.callalia.yuandiyoupin.alipay.OnAlipayListener;
import com.callalia.yuandiyoupin.alipay.PayResult;
import com.callalia.yuandiyoupin.core.bean.WxPayResult;
import com.callalia.yuandiyoupin.uspay.AppInnerPay;
import com.callalia.yuandiyoupin.utils.GsonUtil;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePayActivity extends BaseActivity
{
    /**
     * Empty until a method is picked or setPayCode runs; toPay does nothing for empty or unknown
     * codes.
     */
    private String payCode = "";
    private WxPayResult wxPayResult = null;
    private IWXAPI api = null;
    protected PasswordKeypad passwordKeypad;
    private ZQAlertBottomView<String> payWayView;
    protected OnItemClickListener<String> selEnd = new OnItemClickListener<String>()
    {
        @Override
        public void onItemClick(String item, int index)
        {
            // The hook runs before payCode changes, so getPayCode inside onPayWaySelEnd still
            // returns the previous choice.
            onPayWaySelEnd(item, index);
            // The index follows the menu order: 0 is Alipay, 1 is WeChat and 2 is balance.
            switch (index)
            {
                case 0:
                    payCode = "alipay";
                    break;
                case 1:
                    payCode = "weixin";
                    break;
                case 2:
                    payCode = "money";
                    break;
            }
        }
    };
    private String payMoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void onPayWaySelEnd(String item, int index)
    {

    }

    /**
     * 选择支付方式
     */
    protected void popSelPayWay()
    {
        List<String> payList = new ArrayList<>();
        payList.add("支付宝");
        payList.add("微信");
        payList.add("余额");
        // The menu is built once, so whichever of popSelPayWay and popSelPayWayNoYuE runs first
        // fixes its items for the rest of the activity's life.
        if (payWayView == null)
        {
            payWayView = new ZQAlertBottomView<>(this);
            payWayView.setItemsText(payList);
            payWayView.setItemClickListener(selEnd);
        }
        payWayView.show();
    }

    /**
     * 没有余额支付
     */
    protected void popSelPayWayNoYuE()
    {
        List<String> payList = new ArrayList<>();
        payList.add("支付宝");
        payList.add("微信");
        if (payWayView == null)
        {
            payWayView = new ZQAlertBottomView<>(this);
            payWayView.setItemsText(payList);
            payWayView.setItemClickListener(selEnd);
        }
        payWayView.show();
    }

    protected void payPre()
    {
        // Balance payments ask for the password first; other methods call loadPayInfo with an
        // empty password.
        if ("money".equals(payCode))
            vetifyPayPwd();
        else
            loadPayInfo("");
    }

    protected void toPay(Object pre)
    {
        switch (payCode)
        {
            case "alipay":
                // The string form of pre is passed to AliPayThread as the order string.
                alipay(pre.toString());
                break;
            case "weixin":
                // The response is parsed into WxPayResult, which wxPayCallBack later reads for the
                // trade number.
                wxPayResult = GsonUtil.parseJsonWithGson(pre.toString(), WxPayResult.class);
                weChatPay();
                break;
            case "money":
                payEnd("支付完成");
                break;
            default:
                break;
        }
    }

    protected abstract void loadPayInfo(CharSequence payPwd);

    protected abstract void payEnd(String Msg);

    public String getPayCode()
    {
        return payCode;
    }

    public void setPayCode(String payCode)
    {
        this.payCode = payCode;
    }

    protected void hideVetifyPayPwd()
    {
        if (passwordKeypad != null)
            passwordKeypad.dismiss();
    }

    /**
     * Lets the subclass report a failed password check on the keypad, or as a toast when no keypad
     * was opened.
     */
    protected void payError(String errorPwd)
    {
        if (passwordKeypad != null)
            passwordKeypad.setPasswordState(false, errorPwd);
        else
            ToastUtils.showShortSafe(errorPwd);
    }

    private void vetifyPayPwd()
    {
        passwordKeypad = AppInnerPay.newInstance().verifyPayPwd(getSupportFragmentManager(), this, new OnCallBack()
        {
            @Override
            public void onCancel()
            {

            }

            @Override
            public void onForgetPassword()
            {

            }

            @Override
            public void onInputCompleted(CharSequence s, PasswordKeypad passwordKeypad)
            {
                // The entered password goes to loadPayInfo, the same step that other payment
                // methods reach with an empty string.
                loadPayInfo(s);
            }

            @Override
            public void onPasswordCorrectly()
            {
                passwordKeypad.dismiss();
                payEnd("支付成功！");
            }
        });
    }

    private void weChatPay()
    {
        if (null == wxPayResult)
            return;
        PayReq request = new PayReq();
        request.appId = wxPayResult.getAppid();
        request.partnerId = wxPayResult.getPartnerid();
        request.prepayId = wxPayResult.getPrepayid();
        request.nonceStr = wxPayResult.getNoncestr();
        request.timeStamp = wxPayResult.getTimestamp();
        request.packageValue = wxPayResult.getPackageX();
        request.sign = wxPayResult.getSign();
        // Handling of the result is left to wxPayCallBack.
        api.sendReq(request);
    }

    /**
     * Called on the main thread for every BaseResp posted to the default EventBus while this
     * activity is registered. Only ERR_OK leads to paySuccess, with payType 2 marking WeChat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayCallBack(BaseResp resp)
    {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK)
        {
            paySuccess(payMoney, wxPayResult.getOut_trade_no(), 2);
        }
    }

    private void alipay(String pre)
    {
        new AliPayThread(this, pre, new AlipayHander(new OnAlipayListener()
        {
            @Override
            public void onSuccess(PayResult payResult)
            {
                // The amount and trade number come from the Alipay app-pay response; payType 1
                // marks Alipay.
                paySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), 1);
            }
        })).start();
    }

    protected abstract void paySuccess(String totalAmount, String orderNum, int payType);
}
