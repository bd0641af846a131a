/*
 * Renders life-section category cells, each with an image loaded from the category's img field and
 * the category name under it.
 */
package com.callalia.yuandiyoupin.core.adapter.life;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.life.LifeBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class LifeZhuanQuAdapter extends BaseQuickAdapter<LifeBean.CategoryBean, BaseViewHolder> {
    public LifeZhuanQuAdapter() {
        super(R.layout.item_list_life_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, LifeBean.CategoryBean item) {
        // The image source here is getImg, while the similar shop category adapter reads an icon
        // field from its bean.
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic), item.getImg());
        holder.setText(R.id.tv_text, item.getName());
    }
}
