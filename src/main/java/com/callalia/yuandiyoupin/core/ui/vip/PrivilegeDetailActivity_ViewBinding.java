/*
 * Connects a PrivilegeDetailActivity to its layout by finding eleven views by resource id and
 * storing them in the activity's fields. It also hooks four LinearLayouts to the activity's
 * onViewClicked handler, and unbind later reverses all of it. Every lookup is required, so a
 * layout missing any of these ids fails at bind time instead of leaving a null field. The binding
 * keeps its own references to the four clickable views. unbind nulls the activity's fields first
 * and still needs those views to detach their listeners, and it may run only once per binding.
 */
package com.callalia.yuandiyoupin.core.ui.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivilegeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private PrivilegeDetailActivity target;

  /**
   * Cached clickable view, kept so unbind can remove its listener after the activity's field has
   * been cleared; the next three fields play the same role.
   */
  private View llTopUpView;

  private View llPrivilegeDetailMainView;

  private View llPrivilegeDetailOrderView;

  private View llPrivilegeDetailKfView;

  /**
   * Searches the activity's whole window, starting from its decor view, so the content view must
   * already be set.
   */
  public PrivilegeDetailActivity_ViewBinding(PrivilegeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegeDetailActivity_ViewBinding(final PrivilegeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", CircleImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvGoodsSpecCate = Utils.findRequiredViewAsType(source, R.id.rv_goods_spec_cate, "field 'rvGoodsSpecCate'", RecyclerView.class);
    target.rvGoodsSpecTime = Utils.findRequiredViewAsType(source, R.id.rv_goods_spec_time, "field 'rvGoodsSpecTime'", RecyclerView.class);
    // The description names both the field and the handler and appears in the error raised when
    // the id is absent; castView then checks that the found view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_top_up, "field 'llTopUp' and method 'onViewClicked'");
    target.llTopUp = Utils.castView(view, R.id.ll_top_up, "field 'llTopUp'", LinearLayout.class);
    llTopUpView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced. The clicked view is passed through so onViewClicked can tell the four layouts
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_privilege_detail_main, "field 'llPrivilegeDetailMain' and method 'onViewClicked'");
    target.llPrivilegeDetailMain = Utils.castView(view, R.id.ll_privilege_detail_main, "field 'llPrivilegeDetailMain'", LinearLayout.class);
    llPrivilegeDetailMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privilege_detail_order, "field 'llPrivilegeDetailOrder' and method 'onViewClicked'");
    target.llPrivilegeDetailOrder = Utils.castView(view, R.id.ll_privilege_detail_order, "field 'llPrivilegeDetailOrder'", LinearLayout.class);
    llPrivilegeDetailOrderView = view;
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
    PrivilegeDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvGoodsName = null;
    target.etPhone = null;
    target.rvGoodsSpecCate = null;
    target.rvGoodsSpecTime = null;
    target.llTopUp = null;
    target.llTips = null;
    target.tvTips = null;
    target.llPrivilegeDetailMain = null;
    target.llPrivilegeDetailOrder = null;
    target.llPrivilegeDetailKf = null;

    // Listeners are removed through the cached views; each anonymous listener holds the activity,
    // so leaving it attached would keep the activity reachable from that view.
    llTopUpView.setOnClickListener(null);
    llTopUpView = null;
    llPrivilegeDetailMainView.setOnClickListener(null);
    llPrivilegeDetailMainView = null;
    llPrivilegeDetailOrderView.setOnClickListener(null);
    llPrivilegeDetailOrderView = null;
    llPrivilegeDetailKfView.setOnClickListener(null);
    llPrivilegeDetailKfView = null;
  }
}
