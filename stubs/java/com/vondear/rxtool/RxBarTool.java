/*
 * Stand-in for RxTool's RxBarTool (com.vondear.rxtool): dark status bar icons on systems before
 * Android 6, where only some vendors' systems offer them. This host has none, so both answer false.
 */
package com.vondear.rxtool;

import android.view.Window;

public class RxBarTool {
    /**
     * Window untouched here; RxTool's sets the vendor flag by reflection.
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        return false;
    }

    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        return false;
    }
}
