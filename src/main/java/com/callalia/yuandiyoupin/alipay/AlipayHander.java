package com.callalia.yuandiyoupin.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.callalia.yuandiyoupin.utils.ToastUtils;

import java.util.Map;

/**
 * Reads the Alipay SDK's answer on the main thread: status 9000 means paid and goes to the
 * listener; any other answer is a failed payment.
 */
public class AlipayHander extends Handler {
    private final OnAlipayListener listener;

    public AlipayHander(OnAlipayListener listener) {
        // The main looper makes the listener and the toast run on the UI thread, whichever thread
        // sends.
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // obj must be the SDK's Map, as AliPayThread sends it.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        if ("9000".equals(payResult.getResultStatus())) {
            listener.onSuccess(payResult);
        } else {
            ToastUtils.showShortSafe("支付失败");
        }
    }
}
