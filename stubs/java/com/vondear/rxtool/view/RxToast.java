/*
 * Stand-in for RxTool's RxToast (com.vondear.rxtool.view): plain toasts on the main thread.
 */
package com.vondear.rxtool.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public class RxToast {
    public static void showToast(int resId) {
        showToastShort(RxTool.getContext().getString(resId));
    }

    public static void showToastShort(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RxTool.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same plain toast here; RxTool's success toast has its own styling.
     */
    public static void success(String text) {
        showToastShort(text);
    }
}
