/*
 * Renders VipGoodsListBean.ListNewBean items in rows built from item_list_privilege_category_new.
 * Each ViewHolder binds its circular image through ButterKnife when it is created, and convert
 * then sets the goods name and the minimum-discount text and loads the thumbnail into that image.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.vip.VipGoodsListBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivilegeNewAdapter extends BaseQuickAdapter<VipGoodsListBean.ListNewBean,PrivilegeNewAdapter.ViewHolder> {
    public PrivilegeNewAdapter() {
        super(R.layout.item_list_privilege_category_new);
    }

    @Override
    protected void convert(ViewHolder viewHolder, VipGoodsListBean.ListNewBean item) {
        viewHolder.setText(R.id.tv_text,item.getGoods_name());
        viewHolder.setText(R.id.tv_text2,item.getMin_discount_str());
        // ivpic is non-null here only because ButterKnife.bind ran in the holder constructor;
        // without that call the image would have no target.
        ImageLoadUitls.loadImage(viewHolder.ivpic,item.getThumbnail());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_pic)
        CircleImageView ivpic;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
