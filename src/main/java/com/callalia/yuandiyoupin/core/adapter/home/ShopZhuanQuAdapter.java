/*
 * Renders shop category entries as a grid or list of icon-and-name cells, one for each category,
 * with the icon loaded from the item's icon field.
 */
package com.callalia.yuandiyoupin.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.home.CatelistBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class ShopZhuanQuAdapter extends BaseQuickAdapter<CatelistBean, BaseViewHolder> {
    public ShopZhuanQuAdapter() {
        super(R.layout.item_list_shop_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, CatelistBean item) {
        // The image loader receives the icon value as given; this adapter adds no placeholder or
        // check for an empty value.
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic), item.getIcon());
        holder.setText(R.id.tv_text, item.getName());
    }
}
