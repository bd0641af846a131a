package com.callalia.yuandiyoupin.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays the order through the Alipay SDK off the main thread and hands its answer to the handler.
 */
public class AliPayThread extends Thread {
    private final Activity activity;
    private final String orderInfo;
    private final AlipayHander hander;

    public AliPayThread(Activity activity, String orderInfo, AlipayHander hander) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.hander = hander;
    }

    @Override
    public void run() {
        // payV2 blocks while the Alipay screen is up, hence its own thread. true asks the SDK to
        // show its loading view.
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        // obtainMessage targets this handler, so sendMessage carries the map to its looper.
        Message message = hander.obtainMessage();
        message.obj = result;
        hander.sendMessage(message);
    }
}
