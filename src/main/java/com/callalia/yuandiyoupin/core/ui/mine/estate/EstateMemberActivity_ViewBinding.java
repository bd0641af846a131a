/*
 * Binds the single RecyclerView field of EstateMemberActivity to R.id.list_content, found in the
 * decor view or in a given source view. unbind nulls the field again, and a second unbind throws
 * because the target has already been cleared.
 */
package com.callalia.yuandiyoupin.core.ui.mine.estate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class EstateMemberActivity_ViewBinding implements Unbinder {
  private EstateMemberActivity target;

  public EstateMemberActivity_ViewBinding(EstateMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EstateMemberActivity_ViewBinding(EstateMemberActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EstateMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
