/*
 * Fills new-product rows in the life section with each product's name and thumbnail; the price and
 * other fields of the entry are not shown.
 */
package com.callalia.yuandiyoupin.core.adapter.life;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.life.LifeBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class LifeXinpinGoodsAdapter extends BaseQuickAdapter<LifeBean.NewListBean, BaseViewHolder> {
    public LifeXinpinGoodsAdapter() {
        super(R.layout.item_list_life_xinpin_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, LifeBean.NewListBean item) {
        holder.setText(R.id.tv_goods_name,item.getGoods_name());
        // The thumbnail goes to iv_goods_img, not iv_image, because this row uses the separate
        // item_list_life_xinpin_goods layout.
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_goods_img), item.getGoods_thumb());
    }
}
