package com.callalia.yuandiyoupin.alipay;

/**
 * Told when Alipay reports the order paid.
 */
public interface OnAlipayListener {
    void onSuccess(PayResult payResult);
}
