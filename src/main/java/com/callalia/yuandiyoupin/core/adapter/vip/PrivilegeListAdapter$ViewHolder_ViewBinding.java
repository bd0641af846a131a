/*
 * Connects PrivilegeListAdapter.ViewHolder to its row view for ButterKnife, looking up the nested
 * RecyclerView that each category row holds and releasing it on unbind.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class PrivilegeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivilegeListAdapter.ViewHolder target;

  public PrivilegeListAdapter$ViewHolder_ViewBinding(PrivilegeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if list_content is missing or not a RecyclerView, naming the field in the message.
    target.list_content = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'list_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivilegeListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_content = null;
  }
}
