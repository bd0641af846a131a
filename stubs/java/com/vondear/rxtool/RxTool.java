/*
 * Stand-in for RxTool's RxTool (com.vondear.rxtool), which no registry here serves: only the
 * members the app calls, written from its callers.
 */
package com.vondear.rxtool;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RxTool {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /** Keeps the application's context and follows its activities (RxActivityTool). */
    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
        if (RxTool.context instanceof Application) RxActivityTool.track((Application) RxTool.context);
    }

    public static Context getContext() {
        if (context == null) throw new NullPointerException("RxTool.init(context) was not called");
        return context;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String Md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Disables the view and shows the seconds left every interval; when the time is up the view
     * shows hint and can be clicked again.
     */
    public static void countDown(final TextView textView, long waitTime, long interval, final String hint) {
        textView.setEnabled(false);
        new CountDownTimer(waitTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + " S");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(hint);
            }
        }.start();
    }
}
