/*
 * Ties a PrivilegeNewAdapter.ViewHolder to its item view: the constructor fills the holder's ivpic
 * from the view with id iv_pic, and unbind clears it again, once per binding.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivilegeNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivilegeNewAdapter.ViewHolder target;

  public PrivilegeNewAdapter$ViewHolder_ViewBinding(PrivilegeNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails straight away if iv_pic is missing from the view or is not a CircleImageView.
    target.ivpic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivpic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PrivilegeNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before ivpic so that a second unbind stops at the check above.
    this.target = null;

    target.ivpic = null;
  }
}
