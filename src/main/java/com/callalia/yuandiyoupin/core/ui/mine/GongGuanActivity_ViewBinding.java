/*
 * Butter Knife binder for GongGuanActivity. It looks up the refresh layout, the list and the
 * banner in the activity's view and assigns them to its fields. unbind clears those fields and may
 * run only once.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GongGuanActivity_ViewBinding implements Unbinder {
    private GongGuanActivity target;

    public GongGuanActivity_ViewBinding(GongGuanActivity target) {
        // The single-argument form uses the window's decor view as the root, so lookups search the
        // whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public GongGuanActivity_ViewBinding(GongGuanActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the stated type.
        target.refresh = Utils.findRequiredViewAsType(source,R.id.refresh,"field 'refresh'", SmartRefreshLayout.class);
        target.listContent=Utils.findRequiredViewAsType(source,R.id.list_content,"field 'listContent'",RecyclerView.class);
        target.banner=Utils.findRequiredViewAsType(source,R.id.banner,"field 'banner'",Banner.class);
    }

    @Override
    public void unbind() {
        GongGuanActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.refresh = null;
        target.listContent=null;
        target.banner=null;

    }
}
