package com.callalia.yuandiyoupin.uspay;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.callalia.customeview.apppay.OnCallBack;
import com.callalia.customeview.apppay.PasswordKeypad;

/**
 * Payment from the account balance: asks for the pay password.
 */
public class AppInnerPay {
    /**
     * A new object each time; it holds no state.
     */
    public static AppInnerPay newInstance() {
        return new AppInnerPay();
    }

    /** Shows the pay password keypad over the activity; its input goes to the callback. */
    public PasswordKeypad verifyPayPwd(FragmentManager fragmentManager, Activity activity, OnCallBack callBack) {
        PasswordKeypad passwordKeypad = new PasswordKeypad();
        passwordKeypad.setCallBack(callBack);
        // The keypad is returned so the caller keeps a handle to it once shown.
        passwordKeypad.show(fragmentManager, "PasswordKeypad");
        return passwordKeypad;
    }
}
