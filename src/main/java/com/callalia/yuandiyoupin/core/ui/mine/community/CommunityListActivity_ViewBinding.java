/*
 * Binds CommunityListActivity's single list field to its layout view, and clears it when
 * unbinding.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class CommunityListActivity_ViewBinding implements Unbinder {
  private CommunityListActivity target;

  public CommunityListActivity_ViewBinding(CommunityListActivity target) {
    // Looks up the view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityListActivity_ViewBinding(CommunityListActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityListActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
