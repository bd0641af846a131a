/*
 * Binds PrivilegeOrderActivity's list, refresh layout and customer-service row by id, and clears
 * them again in unbind. No listeners are attached here; the activity sets its own. Every lookup is
 * required, so a missing id fails at bind time.
 */
package com.callalia.yuandiyoupin.core.ui.vip;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrivilegeOrderActivity_ViewBinding implements Unbinder {
  private PrivilegeOrderActivity target;

  public PrivilegeOrderActivity_ViewBinding(PrivilegeOrderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegeOrderActivity_ViewBinding(PrivilegeOrderActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    target.llPrivilegeDetailKf = Utils.findRequiredViewAsType(source, R.id.ll_privilege_detail_kf, "field 'llPrivilegeDetailKf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivilegeOrderActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
    target.llPrivilegeDetailKf = null;
  }
}
