/*
 * Connects GoodsListActivity's refresh and listContent fields to the refresh and list_content
 * views found under a root view, and nulls both fields on unbind. The one-argument constructor
 * uses the activity window's decor view as that root. findRequiredViewAsType makes binding fail if
 * either view is missing or has the wrong type. unbind can run only once; a second call throws
 * IllegalStateException.
 */
package com.callalia.yuandiyoupin.core.ui.life;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
