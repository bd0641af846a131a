/*
 * Connects PrivilegeHotAdapter.ViewHolder to its row view for ButterKnife, looking up its one
 * round image view and releasing it on unbind.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivilegeHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivilegeHotAdapter.ViewHolder target;

  public PrivilegeHotAdapter$ViewHolder_ViewBinding(PrivilegeHotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if iv_pic is missing from the row or is not a CircleImageView.
    target.ivpic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivpic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PrivilegeHotAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivpic = null;
  }
}
