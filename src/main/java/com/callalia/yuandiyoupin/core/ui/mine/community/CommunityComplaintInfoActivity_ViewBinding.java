/*
 * Binds CommunityComplaintInfoActivity's four annotated fields to their layout views, and clears
 * them when unbinding.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class CommunityComplaintInfoActivity_ViewBinding implements Unbinder {
  private CommunityComplaintInfoActivity target;

  /**
   * Looks up the views under the activity window's decor view.
   */
  public CommunityComplaintInfoActivity_ViewBinding(CommunityComplaintInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required", and its string names the field in any error about a missing or
   * mistyped view.
   */
  public CommunityComplaintInfoActivity_ViewBinding(CommunityComplaintInfoActivity target,
      View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityComplaintInfoActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tv_time = null;
    target.tvContext = null;
    target.listContent = null;
  }
}
