/*
 * Connects MineFragment's fields to views in its inflated layout and sends their clicks to
 * onViewClicked. The constructor looks up each id in the source view and fails when an id is
 * missing or has the wrong type, then assigns the view to the fragment. For clickable ids it also
 * keeps the view in a private field and installs a debouncing listener that forwards the click.
 * unbind reverses this: it nulls the fragment's view fields, removes each listener and drops the
 * kept views, and it may run only once.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private MineFragment target;

  /**
   * These views are kept so that unbind can remove the click listeners they were given.
   */
  private View tvPropertyCenterView;
  private View tvCommunityCenterView;
  private View tvAppNameView;
  private View tvHuanwuweiView;
  private View tvOwnersCommitteeView;
  private View llRepairView;
  private View tvMyCarView;
  private View llToushuView;
  private View llFanyingView;
  private View tvOrderView;
  private View tvPropertyPhoneView;
  private View tvUserInfoView;
  private View llEstateView;
  private View ivBack2View;
  private View tvGgzhView;

  /**
   * source is the fragment's root view. Each required lookup throws if its id is absent, and the
   * quoted description names the field or method in the error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Fields without a click handler are found and cast in one step.
    target.lltop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'lltop'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    // For ids that are both a field and a click target, the view is found once, cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_property_center, "field 'tvPropertyCenter' and method 'onViewClicked'");
    target.tvPropertyCenter = Utils.castView(view, R.id.tv_property_center, "field 'tvPropertyCenter'", TextView.class);
    tvPropertyCenterView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
    // then calls doClick, which passes the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_center, "field 'tvCommunityCenter' and method 'onViewClicked'");
    target.tvCommunityCenter = Utils.castView(view, R.id.tv_community_center, "field 'tvCommunityCenter'", TextView.class);
    tvCommunityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llApp, tvWuyeName, tvEstate and rlTitle are bound without listeners.
    target.llApp = Utils.findRequiredViewAsType(source, R.id.ll_app, "field 'llApp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName' and method 'onViewClicked'");
    target.tvAppName = Utils.castView(view, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    tvAppNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huanwuwei, "field 'tvHuanwuwei' and method 'onViewClicked'");
    target.tvHuanwuwei = Utils.castView(view, R.id.tv_huanwuwei, "field 'tvHuanwuwei'", TextView.class);
    tvHuanwuweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owners_committee, "field 'tvOwnersCommittee' and method 'onViewClicked'");
    target.tvOwnersCommittee = Utils.castView(view, R.id.tv_owners_committee, "field 'tvOwnersCommittee'", TextView.class);
    tvOwnersCommitteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWuyeName = Utils.findRequiredViewAsType(source, R.id.tv_wuye_name, "field 'tvWuyeName'", TextView.class);
    target.tvEstate = Utils.findRequiredViewAsType(source, R.id.tv_estate, "field 'tvEstate'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Ids used only as click targets get no fragment field. The view is kept only so its listener
    // can be cleared later.
    view = Utils.findRequiredView(source, R.id.ll_repair, "method 'onViewClicked'");
    llRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_car, "method 'onViewClicked'");
    tvMyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toushu, "method 'onViewClicked'");
    llToushuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fanying, "method 'onViewClicked'");
    llFanyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_property_phone, "method 'onViewClicked'");
    tvPropertyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onViewClicked'");
    tvUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_estate, "method 'onViewClicked'");
    llEstateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_back2 is bound like any other id, so the layout must contain it even when the fragment
    // hides rlTitle.
    view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onViewClicked'");
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the others, this listener passes the clicked view to onViewClicked, whose switch on the
    // view id picks the branch.
    view = Utils.findRequiredView(source, R.id.tv_ggzh, "method 'onViewClicked'");
    tvGgzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view tree be released after onDestroyView.
    target.lltop = null;
    target.tvLogout = null;
    target.tvPhone = null;
    target.ivUserPhoto = null;
    target.ivKefu = null;
    target.tvPropertyCenter = null;
    target.tvCommunityCenter = null;
    target.llApp = null;
    target.tvAppName = null;
    target.tvHuanwuwei = null;
    target.tvOwnersCommittee = null;
    target.tvWuyeName = null;
    target.tvEstate = null;
    target.rlTitle = null;

    // Removing each listener drops its reference to the fragment, so the view can no longer call
    // onViewClicked.
    tvPropertyCenterView.setOnClickListener(null);
    tvPropertyCenterView = null;
    tvCommunityCenterView.setOnClickListener(null);
    tvCommunityCenterView = null;
    tvAppNameView.setOnClickListener(null);
    tvAppNameView = null;
    tvHuanwuweiView.setOnClickListener(null);
    tvHuanwuweiView = null;
    tvOwnersCommitteeView.setOnClickListener(null);
    tvOwnersCommitteeView = null;
    llRepairView.setOnClickListener(null);
    llRepairView = null;
    tvMyCarView.setOnClickListener(null);
    tvMyCarView = null;
    llToushuView.setOnClickListener(null);
    llToushuView = null;
    llFanyingView.setOnClickListener(null);
    llFanyingView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvPropertyPhoneView.setOnClickListener(null);
    tvPropertyPhoneView = null;
    tvUserInfoView.setOnClickListener(null);
    tvUserInfoView = null;
    llEstateView.setOnClickListener(null);
    llEstateView = null;
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    tvGgzhView.setOnClickListener(null);
    tvGgzhView = null;
  }
}
