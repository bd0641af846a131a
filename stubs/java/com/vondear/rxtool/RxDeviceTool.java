/*
 * Stand-in for RxTool's RxDeviceTool (com.vondear.rxtool): device model and id.
 */
package com.vondear.rxtool;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class RxDeviceTool {
    public static String getBuildBrandModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /** The device id, or "" where the system gives none or it may not be read. */
    public static String getIMEI(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
