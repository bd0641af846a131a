package com.callalia.yuandiyoupin.utils.click;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a repeated click apart: a click on the same id within a second of the last one.
 */
public class AntiShake {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static final Map<Object, Long> lastClickTimes = new HashMap<>();

    /** True when the click should be ignored. */
    public static boolean check(Object id) {
        // Uptime, not wall time, so changing the device clock does not affect the check.
        long now = SystemClock.uptimeMillis();
        // The time is stored even for an ignored click, so clicks at 0, 600 and 1200 ms are the
        // last two ignored: each gap is 600 ms.
        Long last = lastClickTimes.put(id, now);
        // uptime only grows while the app runs, so a last click that is not earlier is from an earlier run
        return last != null && now > last && now - last < MIN_CLICK_DELAY_TIME;
    }
}
