/*
 * Binds the home header's views into HomeFragment.HeaderViewHolder and later releases them. The
 * constructor looks up each view by id in the inflated source and stores it in the matching holder
 * field. It fails if a view is absent or of another type. unbind clears those same fields and the
 * stored target, so it can succeed only once per binding.
 */
package com.callalia.yuandiyoupin.core.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.VerticalScrollTextView;
import com.callalia.yuandiyoupin.R;
import com.youth.banner.Banner;

public class HomeFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields the constructor fills; unbind sets this to null, which marks the binding
   * as cleared.
   */
  private HomeFragment.HeaderViewHolder target;

  @UiThread
  public HomeFragment$HeaderViewHolder_ViewBinding(HomeFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the given
    // class; the quoted text names the field in that error message.
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", LinearLayout.class);
    target.ivBaoxiu = Utils.findRequiredViewAsType(source, R.id.iv_baoxiu, "field 'ivBaoxiu'", LinearLayout.class);
    target.ivJianyi = Utils.findRequiredViewAsType(source, R.id.iv_jianyi, "field 'ivJianyi'", LinearLayout.class);
    target.llYezhu = Utils.findRequiredViewAsType(source, R.id.ll_yezhu, "field 'llYezhu'", LinearLayout.class);
    target.llZx = Utils.findRequiredViewAsType(source, R.id.ll_zx, "field 'llZx'", LinearLayout.class);
    target.listFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'listFl'", RecyclerView.class);
    target.tvGeng = Utils.findRequiredViewAsType(source, R.id.tv_geng, "field 'tvGeng'", TextView.class);
    target.listZhixin = Utils.findRequiredViewAsType(source, R.id.list_zhixin, "field 'listZhixin'", RecyclerView.class);
    target.llYule = Utils.findRequiredViewAsType(source, R.id.ll_yule, "field 'llYule'", LinearLayout.class);
    target.listTag = Utils.findRequiredViewAsType(source, R.id.list_tag, "field 'listTag'", RecyclerView.class);
    target.tvGoodsGd = Utils.findRequiredViewAsType(source, R.id.tv_goods_gd, "field 'tvGoodsGd'", TextView.class);
    target.tvGengXiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_geng_xiaoxi, "field 'tvGengXiaoxi'", TextView.class);
    target.tvGengd = Utils.findRequiredViewAsType(source, R.id.tv_gengd, "field 'tvGengd'", TextView.class);
    target.tvGengdMs = Utils.findRequiredViewAsType(source, R.id.tv_gengd_ms, "field 'tvGengdMs'", TextView.class);
    target.vstvArtical = Utils.findRequiredViewAsType(source, R.id.vstv_artical, "field 'vstvArtical'", VerticalScrollTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HeaderViewHolder target = this.target;
    // A second unbind call on the same binding reaches this line and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above trips on any later call.
    this.target = null;

    // Drops every reference the constructor set, so the holder no longer points at any header
    // view.
    target.banner1 = null;
    target.ivVip = null;
    target.ivBaoxiu = null;
    target.ivJianyi = null;
    target.llYezhu = null;
    target.llZx = null;
    target.listFl = null;
    target.tvGeng = null;
    target.listZhixin = null;
    target.llYule = null;
    target.listTag = null;
    target.tvGoodsGd = null;
    target.tvGengXiaoxi = null;
    target.tvGengd = null;
    target.tvGengdMs = null;
    target.vstvArtical = null;
  }
}
