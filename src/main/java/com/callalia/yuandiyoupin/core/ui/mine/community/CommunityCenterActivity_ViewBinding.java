/*
 * Binds CommunityCenterActivity's three display fields and routes taps on its two buttons to
 * onViewClicked through debouncing listeners. It keeps the button views so unbind can detach their
 * listeners.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityCenterActivity_ViewBinding implements Unbinder {
  private CommunityCenterActivity target;

  /**
   * Kept so unbind can remove the click listener from the complaints button.
   */
  private View tvToushuView;

  /**
   * Kept for the same reason for the community-list button.
   */
  private View tvXiaoquView;

  public CommunityCenterActivity_ViewBinding(CommunityCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityCenterActivity_ViewBinding(final CommunityCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names the method the view is required for, so an error about a missing view
    // points to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_toushu, "method 'onViewClicked'");
    tvToushuView = view;
    // Both buttons share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoqu, "method 'onViewClicked'");
    tvXiaoquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityCenterActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivUserPhoto = null;
    target.tvPhone = null;

    // Detaching the listeners means a later tap can no longer reach the cleared activity.
    tvToushuView.setOnClickListener(null);
    tvToushuView = null;
    tvXiaoquView.setOnClickListener(null);
    tvXiaoquView = null;
  }
}
