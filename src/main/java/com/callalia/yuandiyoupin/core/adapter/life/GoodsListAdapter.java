/*
 * Binds home goods list entries to rows showing the name, the price and a thumbnail, using the
 * item_list_goods layout and the goods fields of each entry.
 */
package com.callalia.yuandiyoupin.core.adapter.life;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.home.HomeGoodsBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class GoodsListAdapter extends BaseQuickAdapter<HomeGoodsBean.ListBean, BaseViewHolder> {
    public GoodsListAdapter() {
        super(R.layout.item_list_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeGoodsBean.ListBean item) {
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        // The price value is shown as returned, with no currency sign or number formatting added
        // here.
        holder.setText(R.id.tv_price, item.getGoods_price());
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_image), item.getGoods_thumb());
    }
}
