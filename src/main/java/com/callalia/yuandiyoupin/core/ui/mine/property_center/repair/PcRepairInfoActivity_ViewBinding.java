/*
 * Connects the fields of PcRepairInfoActivity to the views of its layout and clears them again.
 * The constructors look up each bound view by id and type and assign it to the matching field.
 * unbind nulls those same fields and can run only once.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class PcRepairInfoActivity_ViewBinding implements Unbinder {
  private PcRepairInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public PcRepairInfoActivity_ViewBinding(PcRepairInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PcRepairInfoActivity_ViewBinding(PcRepairInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBohui = Utils.findRequiredViewAsType(source, R.id.tv_bohui, "field 'tvBohui'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PcRepairInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.tvStatus = null;
    target.tvTime = null;
    target.tvBohui = null;
    target.tvContent = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.listContent = null;
  }
}
