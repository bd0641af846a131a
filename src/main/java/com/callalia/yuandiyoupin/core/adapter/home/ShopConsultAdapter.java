/*
 * Binds home article items into consult rows, with the title as text and the thumbnail loaded into
 * the row image, and nothing else from the item used.
 */
package com.callalia.yuandiyoupin.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.home.HomeIndexBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class ShopConsultAdapter extends BaseQuickAdapter<HomeIndexBean.Article1Bean, BaseViewHolder> {
    public ShopConsultAdapter() {
        super(R.layout.item_list_home_consult);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeIndexBean.Article1Bean item) {
        // The title goes to tv_text and the image goes to iv_img; these view ids are set by
        // item_list_home_consult.
        holder.setText(R.id.tv_text,item.getTitle());
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_img),item.getThumb());
    }
}
