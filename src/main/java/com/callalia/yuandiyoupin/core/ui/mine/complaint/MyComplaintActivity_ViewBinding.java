/*
 * Assigns the activity's list and refresh layout from their view ids and clears both on unbind; a
 * missing view, or one of another type, makes the lookup throw.
 */
package com.callalia.yuandiyoupin.core.ui.mine.complaint;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyComplaintActivity_ViewBinding implements Unbinder {
  private MyComplaintActivity target;

  public MyComplaintActivity_ViewBinding(MyComplaintActivity target) {
    // Searches the whole window, through its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyComplaintActivity_ViewBinding(MyComplaintActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyComplaintActivity target = this.target;
    // Prevents a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
  }
}
