/*
 * Binds the tab strip and pager of a PcRepairActivity into its fields and clears them on unbind.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.repair;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.callalia.yuandiyoupin.R;

public class PcRepairActivity_ViewBinding implements Unbinder {
  private PcRepairActivity target;

  public PcRepairActivity_ViewBinding(PcRepairActivity target) {
    // Uses the decor view, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PcRepairActivity_ViewBinding(PcRepairActivity target, View source) {
    this.target = target;

    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PcRepairActivity target = this.target;
    // A second call throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psts = null;
    target.viewPager = null;
  }
}
