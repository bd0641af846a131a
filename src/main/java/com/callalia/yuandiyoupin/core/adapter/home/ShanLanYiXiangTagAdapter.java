/*
 * Shows tag names over a background picture chosen from three drawables by row position, so
 * neighboring tags get different backgrounds.
 */
package com.callalia.yuandiyoupin.core.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.home.TagBean;

public class ShanLanYiXiangTagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    public ShanLanYiXiangTagAdapter() {
        super(R.layout.item_list_shan_lan_yi_xiang_tag);

    }

    @Override
    protected void convert(BaseViewHolder holder, TagBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivbac = holder.getView(R.id.iv_bac);
        tvName.setText(item.getName());
        // Rows 0, 1 and 2 each get their own drawable, in the order tzgg, yzdh, zcwj.
        if (holder.getAdapterPosition() == 0){
            ivbac.setBackgroundResource(R.drawable.property_affairs_tzgg_img);
        }else if(holder.getAdapterPosition() == 1){
            ivbac.setBackgroundResource(R.drawable.property_affairs_yzdh_img);
        }else if(holder.getAdapterPosition() == 2){
            ivbac.setBackgroundResource(R.drawable.property_affairs_zcwj_img);
        }else if(holder.getAdapterPosition() >2){
            int i = holder.getAdapterPosition()-3;
            if (i == 0){
                ivbac.setBackgroundResource(R.drawable.property_affairs_tzgg_img);
            }else if(i == 1){
                ivbac.setBackgroundResource(R.drawable.property_affairs_yzdh_img);
            }else if(i == 2){
                ivbac.setBackgroundResource(R.drawable.property_affairs_zcwj_img);
            }else {
                ivbac.setBackgroundResource(R.drawable.property_affairs_tzgg_img);
            }
        }
    }
}
