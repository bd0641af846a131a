/*
 * Wires a LifeGoodsActivity's refresh and listContent fields to the views with ids refresh and
 * list_content, and clears them again in unbind. The one-argument constructor searches the
 * activity window's decor view, while the two-argument one searches any root view passed in. Each
 * binding can be unbound only once.
 */
package com.callalia.yuandiyoupin.core.ui.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LifeGoodsActivity_ViewBinding implements Unbinder {
    private LifeGoodsActivity target;

    public LifeGoodsActivity_ViewBinding(LifeGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LifeGoodsActivity_ViewBinding(LifeGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view is of
        // another class; the quoted string names the field for that error message.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LifeGoodsActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.listContent = null;
    }
}
