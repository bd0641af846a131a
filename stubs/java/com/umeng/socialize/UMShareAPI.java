/*
 * Stand-in for Umeng's UMShareAPI (com.umeng.socialize), the social sign-in, which can't be had:
 * there is no WeChat app here, so a sign-in fails (onError) unless a test's own call to
 * giveProfile handed it the profile the platform would answer (openid, unionid, name, iconurl);
 * such a profile serves one sign-in. The answer comes on the main thread, after the call returns.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static Map<String, String> profile;

    /**
     * A new object for each call here; Umeng's get hands back one shared instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** For tests: the next sign-in completes with this profile. */
    public static synchronized void giveProfile(Map<String, String> data) {
        profile = data;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = profile;
            profile = null;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("WeChat is not installed"));
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                }
            }
        });
    }
}
