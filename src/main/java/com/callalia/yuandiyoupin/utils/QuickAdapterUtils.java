/*
 * Holds no state, so each newInstance call gives an equal, independent helper.
 */
package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Views shared by the lists' adapters.
 */
public class QuickAdapterUtils {
    public static QuickAdapterUtils newInstance() {
        return new QuickAdapterUtils();
    }

    /** What an empty list shows. */
    public View getNodataView(Context context) {
        // A new view is made on each call because a view can have only one parent, so two lists
        // can't share one.
        TextView view = new TextView(context);
        view.setText("暂无数据");
        view.setGravity(Gravity.CENTER);
        // MATCH_PARENT lets the view fill the list's empty area, which centres the text in it.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
