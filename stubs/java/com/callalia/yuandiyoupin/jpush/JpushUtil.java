/*
 * Stand-in for the push service's alias setting (its SDK can't run here): the alias the app gives
 * is kept, as the push service would keep it to address this device.
 */
package com.callalia.yuandiyoupin.jpush;

import android.content.Context;

public class JpushUtil {
    private static String alias;

    public static void setAlias(Context context, String alias) {
        JpushUtil.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }
}
