package com.callalia.customeview.apppay;

/**
 * 描述：自定义键盘回调
 */

public interface OnCallBack {
    // 输入完毕
    void onInputCompleted(CharSequence cs, PasswordKeypad passwordKeypad);

    // 忘记密码
    void onForgetPassword();

    // 密码正确
    void onPasswordCorrectly();

    // 取消
    void onCancel();
}
