package com.callalia.yuandiyoupin;

import android.app.Application;

import com.callalia.yuandiyoupin.config.Constants;
import com.callalia.yuandiyoupin.http.HttpUtils;
import com.callalia.yuandiyoupin.utils.SPUtils;
import com.eldero.android.weexlib.ElderoWeex;
import com.vondear.rxtool.RxTool;

/**
 * Sets up what the screens expect to find ready: RxTool's context, the settings stores that
 * UserManager reads and writes, the HTTP layer, and the web pages module.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        // Runs before any screen opens. Each init must be in place before the first screen or
        // request uses its part.
        super.onCreate();
        RxTool.init(this);
        SPUtils.init(this);
        HttpUtils.getInstance().init(this, Constants.IS_DEBUG);
        ElderoWeex.init(this);
    }
}
