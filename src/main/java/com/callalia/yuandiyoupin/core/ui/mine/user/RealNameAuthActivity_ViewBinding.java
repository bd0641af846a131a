/*
 * Wires RealNameAuthActivity to its layout. The three inputs are looked up by id. The two photo
 * views, the submit view and the two photo labels each get a click listener that forwards to
 * onViewClicked. Each lookup throws, naming the field or method, when the id is missing or has
 * another type. The clickable views are kept in fields so unbind can remove their listeners as
 * well as clear the target's fields.
 */
package com.callalia.yuandiyoupin.core.ui.mine.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  /**
   * Kept so unbind can detach the listeners set in the constructor. The two label views have no
   * field on the activity, so these are the only references to them.
   */
  private View ivSfzZmView;
  private View ivSfzFmView;
  private View tvSubmitView;
  private View tvSelSfzZmView;
  private View tvSfzFmView;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.etLxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'etLxr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etIdNo'", EditText.class);
    // Finding the view and casting it are separate steps, so the same view both fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'ivSfzZm' and method 'onViewClicked'");
    target.ivSfzZm = Utils.castView(view, R.id.iv_sfz_zm, "field 'ivSfzZm'", ImageView.class);
    ivSfzZmView = view;
    // DebouncingOnClickListener passes a click on to doClick and drops further clicks that arrive
    // before it has been handled. The activity's own AntiShake check applies after this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_fm, "field 'ivSfzFm' and method 'onViewClicked'");
    target.ivSfzFm = Utils.castView(view, R.id.iv_sfz_fm, "field 'ivSfzFm'", ImageView.class);
    ivSfzFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The labels get the same forwarding listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_sel_sfz_zm, "method 'onViewClicked'");
    tvSelSfzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sfz_fm, "method 'onViewClicked'");
    tvSfzFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLxr = null;
    target.etPhone = null;
    target.etIdNo = null;
    target.ivSfzZm = null;
    target.ivSfzFm = null;
    target.tvSubmit = null;

    // Each listener is removed before its reference is dropped, so no click can reach the activity
    // after unbind. A second unbind call throws above, before it gets here.
    ivSfzZmView.setOnClickListener(null);
    ivSfzZmView = null;
    ivSfzFmView.setOnClickListener(null);
    ivSfzFmView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSelSfzZmView.setOnClickListener(null);
    tvSelSfzZmView = null;
    tvSfzFmView.setOnClickListener(null);
    tvSfzFmView = null;
  }
}
