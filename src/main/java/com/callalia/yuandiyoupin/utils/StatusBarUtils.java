package com.callalia.yuandiyoupin.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps views that lie under the see-through status bar clear of it.
 */
public class StatusBarUtils {
    /** Moves the view's content down by the status bar's height. */
    public static void setPaddingHeight(View view) {
        // Adds to the padding already there, so calling it twice on one view adds the height
        // twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Like setPaddingHeight, and a view of fixed height grows by as much. */
    public static void setStatusHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // wrap_content and match_parent are negative and 0 is no size, so only a fixed height
        // grows.
        if (params != null && params.height > 0) {
            params.height += getStatusBarHeight(view);
            view.setLayoutParams(params);
        }
        setPaddingHeight(view);
    }

    private static int getStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system has no such size.
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }
}
