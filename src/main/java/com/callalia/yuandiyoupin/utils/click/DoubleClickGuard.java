package com.callalia.yuandiyoupin.utils.click;

import android.os.SystemClock;

/**
 * Lets a click through unless it comes within a second of the last one let through.
 */
class DoubleClickGuard {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one full delay in the past, so the first click passes even when uptime is still under
     * a second.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    boolean pass() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) return false;
        lastClickTime = now;
        return true;
    }
}
