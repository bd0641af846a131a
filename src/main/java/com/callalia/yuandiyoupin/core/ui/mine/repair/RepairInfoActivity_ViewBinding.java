/*
 * Binds RepairInfoActivity's five text views and its image list to its fields, and clears them on
 * unbind. Lookups search the activity's decor view, so setContentView must run first; a missing id
 * or wrong view type throws an exception naming the field. A second unbind throws because the
 * first one nulls the target.
 */
package com.callalia.yuandiyoupin.core.ui.mine.repair;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class RepairInfoActivity_ViewBinding implements Unbinder {
  private RepairInfoActivity target;

  public RepairInfoActivity_ViewBinding(RepairInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is cast to the field's declared type, so the layout must hold TextViews and a
   * RecyclerView under these ids.
   */
  public RepairInfoActivity_ViewBinding(RepairInfoActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBohui = Utils.findRequiredViewAsType(source, R.id.tv_bohui, "field 'tvBohui'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSv = Utils.findRequiredViewAsType(source, R.id.tv_sv, "field 'tvSv'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTime = null;
    target.tvBohui = null;
    target.tvContent = null;
    target.tvSv = null;
    target.listContent = null;
  }
}
