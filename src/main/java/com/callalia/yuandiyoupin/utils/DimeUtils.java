package com.callalia.yuandiyoupin.utils;

import com.vondear.rxtool.RxTool;

/**
 * Sizes in density-independent pixels.
 */
public class DimeUtils {
    /** The dp value in pixels on this screen, rounded. */
    public static int dip2px(float dpValue) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 gives 27.5, so 28 px.
        return Math.round(dpValue * RxTool.getContext().getResources().getDisplayMetrics().density);
    }
}
