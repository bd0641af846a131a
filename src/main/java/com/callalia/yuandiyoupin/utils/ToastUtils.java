package com.callalia.yuandiyoupin.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

/**
 * Toasts that may be asked for from any thread: they are shown on the main thread.
 */
public class ToastUtils {
    public static void showShortSafe(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongSafe(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        // Posted even when already on the main thread, so the toast comes after the current work
        // ends.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The app's context, so no activity has to be alive.
                Toast.makeText(RxTool.getContext(), text, duration).show();
            }
        });
    }
}
