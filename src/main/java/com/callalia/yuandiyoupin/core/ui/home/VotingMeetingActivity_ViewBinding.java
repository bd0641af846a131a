/*
 * Connects VotingMeetingActivity's listContent field to the list_content view found under a root
 * view, and nulls that field on unbind. The one-argument constructor uses the activity window's
 * decor view as the root. unbind can run only once; a second call throws IllegalStateException
 * because target has already been cleared.
 */
package com.callalia.yuandiyoupin.core.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class VotingMeetingActivity_ViewBinding implements Unbinder {
  private VotingMeetingActivity target;

  @UiThread
  public VotingMeetingActivity_ViewBinding(VotingMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VotingMeetingActivity_ViewBinding(VotingMeetingActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VotingMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
