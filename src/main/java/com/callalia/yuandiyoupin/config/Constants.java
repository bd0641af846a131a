/*
 * App-wide compile-time constants: a debug switch, key strings, the Bugly and WeChat app
 * identifiers and a loading-state code. Callers inline these values, so changing one requires
 * recompiling every class that reads it.
 */
package com.callalia.yuandiyoupin.config;

public class Constants {
    /**
     * 是否是调试模式
     */
    public static final boolean IS_DEBUG = true;
    /**
     * 是否第一次登陆
     */
    public static final String IS_FIRST_IN = "FIST_IN";
    public static final String APP_VERSION_CODE = "APP_VERION_CODE";
    /**
     * bugly APPID
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    public static final int LOADING_STATE = 1;

    /**
     * 微信
     */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	public static final String WX_SECRECT = "YOUR_WX_SECRET";

}
