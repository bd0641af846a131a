/*
 * Connects the four @BindView fields of AddEstateMemberActivity to their views. It searches the
 * decor view unless a source view is given, and casts each view to its field's type. unbind nulls
 * the fields after clearing the target, and throws IllegalStateException if it is called again.
 */
package com.callalia.yuandiyoupin.core.ui.mine.estate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class AddEstateMemberActivity_ViewBinding implements Unbinder {
  private AddEstateMemberActivity target;

  public AddEstateMemberActivity_ViewBinding(AddEstateMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEstateMemberActivity_ViewBinding(AddEstateMemberActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tv_phone and tv_guanxi are looked up as EditText, so the views in the layout need that type
    // for the cast to succeed.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvGuanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tvGuanxi'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddEstateMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvPhone = null;
    target.tvGuanxi = null;
    target.tvSubmit = null;
  }
}
