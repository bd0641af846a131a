package com.callalia.yuandiyoupin.base.ui;

/**
 * The test's own screen on BasePayActivity (the app has none): it notes what the base class hands
 * it; the test answers with the pay info a server would give.
 */
public class PayScreen extends BasePayActivity {
    /**
     * Null until the base class calls the matching hook; the test reads these to see which hook
     * ran and with what values.
     */
    CharSequence payPwd;
    String ended;
    String paid;

    @Override
    protected void loadPayInfo(CharSequence payPwd) {
        this.payPwd = payPwd;
    }

    @Override
    protected void payEnd(String msg) {
        ended = msg;
    }

    @Override
    protected void paySuccess(String totalAmount, String orderNum, int payType) {
        // Joined as order number and pay type, so one equality check covers both.
        paid = orderNum + "/" + payType;
    }
}
