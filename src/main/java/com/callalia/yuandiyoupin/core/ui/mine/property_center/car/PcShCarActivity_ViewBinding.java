/*
 * Binds the views of the vehicle review screen into fields of a PcShCarActivity and later clears
 * them. One constructor finds every view once and assigns it to the activity, and unbind sets
 * those same fields back to null so the views can be released. The class keeps a reference to the
 * activity only between binding and unbinding.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class PcShCarActivity_ViewBinding implements Unbinder {
  private PcShCarActivity target;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole content of the
   * activity.
   */
  public PcShCarActivity_ViewBinding(PcShCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the given class, so a layout
   * without any of these ten ids fails here rather than later on first use.
   */
  public PcShCarActivity_ViewBinding(PcShCarActivity target, View source) {
    this.target = target;

    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_plate_number, "field 'etPlateNumber'", TextView.class);
    target.etParkingSpace = Utils.findRequiredViewAsType(source, R.id.et_parking_space, "field 'etParkingSpace'", TextView.class);
    target.tvXiaoqu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvJjSubmit = Utils.findRequiredViewAsType(source, R.id.tv_jj_submit, "field 'tvJjSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    PcShCarActivity target = this.target;
    // Clearing target before the fields means a second unbind call finds null and throws, instead
    // of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSheng = null;
    target.etPlateNumber = null;
    target.etParkingSpace = null;
    target.tvXiaoqu = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvNote = null;
    target.tvSubmit = null;
    target.llTime = null;
    target.tvJjSubmit = null;
  }
}
