/*
 * Fills the activity's four view fields by looking up each id in a source view and checking its
 * type, and sets them back to null on unbind.
 */
package com.callalia.yuandiyoupin.core.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * 全部功能
 */

public class AllFeaturesActivity_ViewBinding implements Unbinder {
    private AllFeaturesActivity target;

    public AllFeaturesActivity_ViewBinding(AllFeaturesActivity target) {
        // With no source given, views are looked up from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public AllFeaturesActivity_ViewBinding(AllFeaturesActivity target, View source) {
        this.target = target;

        target.listZuijin = Utils.findRequiredViewAsType(source, R.id.list_zuijin, "field 'listZuijin'", RecyclerView.class);
        target.listQuanbu = Utils.findRequiredViewAsType(source, R.id.list_quanbu, "field 'listQuanbu'", RecyclerView.class);
        target.llBulletin = Utils.findRequiredViewAsType(source, R.id.ll_bulletin, "field 'llBulletin'", LinearLayout.class);
        target.llYule = Utils.findRequiredViewAsType(source, R.id.ll_yule, "field 'llYule'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllFeaturesActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listZuijin = null;
        target.listQuanbu = null;
        target.llBulletin = null;
        target.llYule = null;
    }
}
