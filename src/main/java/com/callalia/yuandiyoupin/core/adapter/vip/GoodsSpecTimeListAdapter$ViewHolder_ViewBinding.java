/*
 * Connects GoodsSpecTimeListAdapter.ViewHolder to its row view for ButterKnife: the constructor
 * looks up the holder's five view fields by id, and unbind clears them once.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class GoodsSpecTimeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSpecTimeListAdapter.ViewHolder target;

  public GoodsSpecTimeListAdapter$ViewHolder_ViewBinding(GoodsSpecTimeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the field
    // name is included in the message.
    target.spec_id_two_str = Utils.findRequiredViewAsType(source, R.id.spec_id_two_str, "field 'spec_id_two_str'", TextView.class);
    target.sell_price = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sell_price'", TextView.class);
    target.face_price = Utils.findRequiredViewAsType(source, R.id.face_price, "field 'face_price'", TextView.class);
    target.rlTrue = Utils.findRequiredViewAsType(source, R.id.rl_true, "field 'rlTrue'", RelativeLayout.class);
    target.rlFalse = Utils.findRequiredViewAsType(source, R.id.rl_false, "field 'rlFalse'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSpecTimeListAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spec_id_two_str = null;
    target.sell_price = null;
    target.face_price = null;
    target.rlTrue = null;
    target.rlFalse = null;
  }
}
