/*
 * Looks up the fragment's refresh layout and list by id inside the given root view and assigns
 * them to the fragment's fields; unbind sets them back to null and may run only once.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunitySuggestionsFragment_ViewBinding implements Unbinder {
  private CommunitySuggestionsFragment target;

  /**
   * There is only a constructor that takes a root view, so the caller must pass the fragment's
   * inflated view.
   */
  public CommunitySuggestionsFragment_ViewBinding(CommunitySuggestionsFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunitySuggestionsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
