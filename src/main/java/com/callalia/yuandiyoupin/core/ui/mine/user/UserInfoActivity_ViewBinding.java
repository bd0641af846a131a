/*
 * Connects UserInfoActivity's annotated fields and its click handler to views in the activity's
 * layout, and undoes that connection in unbind. The constructor looks up the four displayed views,
 * then the seven clickable rows. Each row gets a DebouncingOnClickListener that forwards to
 * target.onViewClicked. The clickable views are kept in fields so unbind can remove their
 * listeners. unbind clears target, so a second call throws.
 */
package com.callalia.yuandiyoupin.core.ui.mine.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View rlVersionInfo;

  private View rlPassLogo;

  private View rlCheckVersion;

  private View rlCivPhoto;

  private View tvXieyi;

  private View tvYinsixieyi;

  private View rlSmrz;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The
    // description string names the field in that error.
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvBanquan = Utils.findRequiredViewAsType(source, R.id.tv_banquan, "field 'tvBanquan'", TextView.class);
    // The seven ids wired in this constructor match the ids in onViewClicked's @OnClick list. The
    // local view variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.rl_version_info, "method 'onViewClicked'");
    rlVersionInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pass_logo, "method 'onViewClicked'");
    rlPassLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'onViewClicked'");
    rlCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_civ_photo, "method 'onViewClicked'");
    rlCivPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'onViewClicked'");
    tvYinsixieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_smrz, "method 'onViewClicked'");
    rlSmrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPhoto = null;
    target.tvPhone = null;
    target.tvVersion = null;
    target.tvBanquan = null;

    // Removing the listeners drops the anonymous listeners that hold the activity reference, so
    // the views no longer reach the activity after unbinding.
    rlVersionInfo.setOnClickListener(null);
    rlVersionInfo = null;
    rlPassLogo.setOnClickListener(null);
    rlPassLogo = null;
    rlCheckVersion.setOnClickListener(null);
    rlCheckVersion = null;
    rlCivPhoto.setOnClickListener(null);
    rlCivPhoto = null;
    tvXieyi.setOnClickListener(null);
    tvXieyi = null;
    tvYinsixieyi.setOnClickListener(null);
    tvYinsixieyi = null;
    rlSmrz.setOnClickListener(null);
    rlSmrz = null;
  }
}
