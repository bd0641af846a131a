/*
 * Connects PrivilegeCardActivity's annotated fields and click handler to views under a given root.
 * The constructor looks up each required view by id, casts it, and stores it on the target. It
 * also attaches debounced click listeners to the two footer layouts, both routed to onViewClicked.
 * unbind reverses this once by nulling the target's fields and removing the listeners, and a
 * second call throws.
 */
package com.callalia.yuandiyoupin.core.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.callalia.yuandiyoupin.R;

public class PrivilegeCardActivity_ViewBinding implements Unbinder {
  private PrivilegeCardActivity target;

  private View llPrivilegeDetailOrderView;

  private View llPrivilegeDetailKfView;

  public PrivilegeCardActivity_ViewBinding(PrivilegeCardActivity target) {
    // Without an explicit root the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegeCardActivity_ViewBinding(final PrivilegeCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.ivPrivilegeImg = Utils.findRequiredViewAsType(source, R.id.iv_privilege_img, "field 'ivPrivilegeImg'", ImageView.class);
    target.listFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'listFl'", RecyclerView.class);
    target.listF2 = Utils.findRequiredViewAsType(source, R.id.list_f2, "field 'listF2'", RecyclerView.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.listTop = Utils.findRequiredViewAsType(source, R.id.list_top, "field 'listTop'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_privilege_detail_order, "field 'llPrivilegeDetailOrder' and method 'onViewClicked'");
    target.llPrivilegeDetailOrder = Utils.castView(view, R.id.ll_privilege_detail_order, "field 'llPrivilegeDetailOrder'", LinearLayout.class);
    // The two click targets keep their View in a field here so unbind can detach the listener
    // later.
    llPrivilegeDetailOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privilege_detail_kf, "field 'llPrivilegeDetailKf' and method 'onViewClicked'");
    target.llPrivilegeDetailKf = Utils.castView(view, R.id.ll_privilege_detail_kf, "field 'llPrivilegeDetailKf'", LinearLayout.class);
    llPrivilegeDetailKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrivilegeCardActivity target = this.target;
    // target is cleared just below, so a second unbind fails here instead of acting on stale
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrivilegeImg = null;
    target.listFl = null;
    target.listF2 = null;
    target.collapsing = null;
    target.listTop = null;
    target.appBar = null;
    target.listContent = null;
    target.llPrivilegeDetailOrder = null;
    target.llPrivilegeDetailKf = null;

    // Removing the listeners drops their reference to the target activity.
    llPrivilegeDetailOrderView.setOnClickListener(null);
    llPrivilegeDetailOrderView = null;
    llPrivilegeDetailKfView.setOnClickListener(null);
    llPrivilegeDetailKfView = null;
  }
}
