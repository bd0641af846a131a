/*
 * Tests the pay flow of PayScreen with WeChatPay installed as a Robolectric shadow. The shadow
 * records the requests sent in WeChatPay.sent and delivers answers through WeChatPay.answer. A
 * single test picks each way from the pay-way dialog in turn. Way 1 sends a PayReq built from the
 * order JSON, and only after an OK answer does paid become "T201/2". Way 0 is given an order
 * string that ends in the failure toast and leaves paid null. Way 2 opens a password keypad; a
 * password error shows its message there and empties the field.
 */
package com.callalia.yuandiyoupin.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.vip.WeChatPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeChatPay.class)
public class BasePayActivityTest {
    @Test
    public void thePayWayPickedPaysByWeChatAlipayOrTheBalance() throws Exception {
        PayScreen screen = Robolectric.buildActivity(PayScreen.class).setup().get();
        screen.popSelPayWay();
        // The dialog's items in this order are what the indexes given to pick below refer to.
        assertEquals("[支付宝, 微信, 余额]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));

        pick(screen, 1);
        screen.payPre();
        // This way asks for no password, so payPwd stays empty.
        assertEquals("", screen.payPwd.toString());
        // Cleared so that index 0 is this payment's request.
        WeChatPay.sent.clear();
        screen.toPay("{\"appid\":\"YOUR_WX_APP_ID\",\"prepayid\":\"wx201\",\"package\":\"Sign=WXPay\",\"out_trade_no\":\"T201\"}");
        assertEquals("wx201", ((PayReq) WeChatPay.sent.get(0)).prepayId);
        assertEquals("Sign=WXPay", ((PayReq) WeChatPay.sent.get(0)).packageValue);
        // Nothing counts as paid before the answer arrives.
        assertNull(screen.paid);
        WeChatPay.answer(BaseResp.ErrCode.ERR_OK);
        assertEquals("T201/2", screen.paid);

        // Reset so the assertNull below checks only this second payment.
        screen.paid = null;
        pick(screen, 0);
        screen.toPay("app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22T202%22%7D&sign=x");
        // The failure toast may come later, so it is waited for on the main looper.
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(screen.paid);

        pick(screen, 2);
        screen.payPre();
        // Lets the keypad dialog appear before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog keypad = ShadowAlertDialog.getLatestAlertDialog();
        // The password field is the first child of the dialog's custom frame; typing into it fills
        // payPwd, as the next assertion checks.
        EditText password = (EditText) ((FrameLayout) keypad.findViewById(android.R.id.custom)).getChildAt(0);
        password.setText("123456");
        assertEquals("123456", screen.payPwd.toString());
        // The keypad stays open, shows the error as its message and clears the field for another
        // try.
        screen.payError("支付密码错误");
        assertEquals("支付密码错误", shadowOf(keypad).getMessage().toString());
        assertEquals("", password.getText().toString());
        screen.toPay("");
        assertEquals("支付完成", screen.ended);
    }

    /**
     * Opens the dialog anew and clicks the item at that index.
     */
    private static void pick(PayScreen screen, int way) {
        screen.popSelPayWay();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(way);
    }
}
