/*
 * Connects PrivilegeList2Adapter.ViewHolder to its row view for ButterKnife, filling its single
 * round image field and clearing it in unbind.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivilegeList2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivilegeList2Adapter.ViewHolder target;

  public PrivilegeList2Adapter$ViewHolder_ViewBinding(PrivilegeList2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming ivpic if the view is absent or of another type.
    target.ivpic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivpic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PrivilegeList2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivpic = null;
  }
}
