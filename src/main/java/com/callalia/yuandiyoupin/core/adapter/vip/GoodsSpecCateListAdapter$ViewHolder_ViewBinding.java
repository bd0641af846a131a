/*
 * Connects GoodsSpecCateListAdapter.ViewHolder to its row view for ButterKnife: the constructor
 * fills the holder's three view fields by id, and unbind releases them again.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class GoodsSpecCateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSpecCateListAdapter.ViewHolder target;

  public GoodsSpecCateListAdapter$ViewHolder_ViewBinding(GoodsSpecCateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlTrue = Utils.findRequiredViewAsType(source, R.id.rl_true, "field 'rlTrue'", RelativeLayout.class);
    target.rlFalse = Utils.findRequiredViewAsType(source, R.id.rl_false, "field 'rlFalse'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSpecCateListAdapter.ViewHolder target = this.target;
    // Because the first unbind sets target to null, a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rlTrue = null;
    target.rlFalse = null;
  }
}
