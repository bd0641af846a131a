/*
 * Binds home article items to rows: thumbnail, title, a read count with a suffix, and a top badge
 * that is shown or hidden for each item.
 */
package com.callalia.yuandiyoupin.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.home.HomeBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class HomeGoodsAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    public HomeGoodsAdapter() {
        super(R.layout.item_list_home_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean item) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_image),item.getThumb());
        holder.setText(R.id.tv_title, item.getTitle());
        // The click count is joined to a fixed suffix, so a count of 12 is shown as "12阅读".
        holder.setText(R.id.tv_yuedu, item.getClick_count()+"阅读");
        // The badge shows only when is_top is exactly "1"; getIs_top must not return null, since
        // equals is called on it.
        holder.setGone(R.id.tv_zhiding, !item.getIs_top().equals("1") );
    }
}
