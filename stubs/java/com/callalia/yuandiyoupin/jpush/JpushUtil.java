/*
 * Stand-in for the push service's alias setting: its SDK and servers can't run here, so the alias
 * the app gives (the current community) goes nowhere.
 */
package com.callalia.yuandiyoupin.jpush;

import android.content.Context;

public class JpushUtil {
    public static void setAlias(Context context, String alias) {
    }
}
