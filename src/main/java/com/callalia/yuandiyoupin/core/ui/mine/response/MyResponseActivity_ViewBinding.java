/*
 * Binds MyResponseActivity's list and refresh layout to its fields and nulls them on unbind.
 * Lookups search the window's decor view, so the layout must be set first. A missing id or wrong
 * view type throws an exception naming the field, and a second unbind throws because the target is
 * cleared.
 */
package com.callalia.yuandiyoupin.core.ui.mine.response;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyResponseActivity_ViewBinding implements Unbinder {
  private MyResponseActivity target;

  public MyResponseActivity_ViewBinding(MyResponseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyResponseActivity_ViewBinding(MyResponseActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyResponseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
  }
}
