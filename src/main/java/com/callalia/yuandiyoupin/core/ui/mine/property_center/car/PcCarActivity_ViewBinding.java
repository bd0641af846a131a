/*
 * Fills the SmartRefreshLayout and RecyclerView fields of PcCarActivity with the views found by
 * id, and sets both to null on unbind. The single-argument constructor searches the activity's
 * decor view. Each lookup throws when the id is missing or the view is of another type. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.car;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PcCarActivity_ViewBinding implements Unbinder {
    private PcCarActivity target;

    public PcCarActivity_ViewBinding(PcCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PcCarActivity_ViewBinding(PcCarActivity target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PcCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.listContent = null;
    }
}
