/*
 * Connects each @BindView field of AddEstateAcyivity to its view in the layout and releases the
 * fields again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches the given view. findRequiredViewAsType looks up each id and casts the
 * view to the field's type. unbind clears the stored target before nulling every field, so a
 * second call finds no target and throws.
 */
package com.callalia.yuandiyoupin.core.ui.mine.estate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class AddEstateAcyivity_ViewBinding implements Unbinder {
  private AddEstateAcyivity target;

  public AddEstateAcyivity_ViewBinding(AddEstateAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEstateAcyivity_ViewBinding(AddEstateAcyivity target, View source) {
    this.target = target;

    target.tvJiedao = Utils.findRequiredViewAsType(source, R.id.tv_jiedao, "field 'tvJiedao'", TextView.class);
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etLoupaihao = Utils.findRequiredViewAsType(source, R.id.et_loupaihao, "field 'etLoupaihao'", EditText.class);
    // tv_loudonghao, tv_louchenghao and tv_fangjianhao are looked up as EditText, so the views in
    // the layout must have that type for the cast to succeed.
    target.tvLoudonghao = Utils.findRequiredViewAsType(source, R.id.tv_loudonghao, "field 'tvLoudonghao'", EditText.class);
    target.tvLouchenghao = Utils.findRequiredViewAsType(source, R.id.tv_louchenghao, "field 'tvLouchenghao'", EditText.class);
    target.tvFangjianhao = Utils.findRequiredViewAsType(source, R.id.tv_fangjianhao, "field 'tvFangjianhao'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    AddEstateAcyivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiedao = null;
    target.tvShequ = null;
    target.tvAddress = null;
    target.tvSubmit = null;
    target.tvPhone = null;
    target.etLoupaihao = null;
    target.tvLoudonghao = null;
    target.tvLouchenghao = null;
    target.tvFangjianhao = null;
    target.etName = null;
  }
}
