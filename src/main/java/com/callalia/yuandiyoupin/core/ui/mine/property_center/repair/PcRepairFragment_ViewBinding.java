/*
 * Binds the refresh layout and list of a PcRepairFragment into its fields and clears them when the
 * fragment's view is destroyed.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.repair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PcRepairFragment_ViewBinding implements Unbinder {
  private PcRepairFragment target;

  /**
   * Only this constructor exists, so the fragment must pass its own inflated view as the root to
   * search.
   */
  public PcRepairFragment_ViewBinding(PcRepairFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PcRepairFragment target = this.target;
    // A second call throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
