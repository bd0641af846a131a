/*
 * Connects PrivilegeCateAdapter.ViewHolder to its row view for ButterKnife, filling its two text
 * views from the row and clearing them in unbind.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class PrivilegeCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivilegeCateAdapter.ViewHolder target;

  public PrivilegeCateAdapter$ViewHolder_ViewBinding(PrivilegeCateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes these lookups throw, with the field name in the
    // message.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivilegeCateAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice by throwing once target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tv = null;
  }
}
