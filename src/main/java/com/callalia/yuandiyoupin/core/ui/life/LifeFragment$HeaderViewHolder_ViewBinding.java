/*
 * Binds the header holder's view fields to views found by id in the inflated header layout, and
 * clears them again on unbind. The constructor looks up each id in the given source view and casts
 * it to the field's type. unbind nulls the same fields and can run only once. ButterKnife finds
 * this class by the holder's binary class name plus a _ViewBinding suffix, which is why the name
 * holds a dollar sign.
 */
package com.callalia.yuandiyoupin.core.ui.life;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.youth.banner.Banner;

public class LifeFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private LifeFragment.HeaderViewHolder target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field when the id is absent from
   * source or the view has another type, so the header layout must contain all twelve ids with
   * matching view types.
   */
  public LifeFragment$HeaderViewHolder_ViewBinding(LifeFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvGoodsGd = Utils.findRequiredViewAsType(source, R.id.tv_goods_gd, "field 'tvGoodsGd'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner'", Banner.class);
    target.listFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'listFl'", RecyclerView.class);
    target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", RecyclerView.class);
    target.cvZh = Utils.findRequiredViewAsType(source, R.id.cv_zh, "field 'cvZh'", CardView.class);
    target.cvXl = Utils.findRequiredViewAsType(source, R.id.cv_xl, "field 'cvXl'", CardView.class);
    target.cvJg = Utils.findRequiredViewAsType(source, R.id.cv_jg, "field 'cvJg'", CardView.class);
    target.cvZx = Utils.findRequiredViewAsType(source, R.id.cv_zx, "field 'cvZx'", CardView.class);
    target.llZh = Utils.findRequiredViewAsType(source, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    target.llXl = Utils.findRequiredViewAsType(source, R.id.ll_xl, "field 'llXl'", LinearLayout.class);
    target.llJg = Utils.findRequiredViewAsType(source, R.id.ll_jg, "field 'llJg'", LinearLayout.class);
    target.llZx = Utils.findRequiredViewAsType(source, R.id.ll_zx, "field 'llZx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LifeFragment.HeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsGd = null;
    target.banner = null;
    target.listFl = null;
    target.listGoods = null;
    target.cvZh = null;
    target.cvXl = null;
    target.cvJg = null;
    target.cvZx = null;
    target.llZh = null;
    target.llXl = null;
    target.llJg = null;
    target.llZx = null;
  }
}
