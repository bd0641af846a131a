/*
 * Fills the cells of the inner grid that PrivilegeListAdapter builds for each category, each cell
 * showing one goods entry's name, minimum discount text and thumbnail. It has no click handling of
 * its own; the parent adapter attaches the item click listener.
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

public class PrivilegeList2Adapter extends BaseQuickAdapter<VipGoodsListBean.ListCateBean.ListBean, PrivilegeList2Adapter.ViewHolder> {
    public PrivilegeList2Adapter() {
        super(R.layout.item_list_privilege_category);
    }

    @Override
    protected void convert(PrivilegeList2Adapter.ViewHolder helper, VipGoodsListBean.ListCateBean.ListBean item) {

        helper.setText(R.id.tv_text, item.getGoods_name());
        helper.setText(R.id.tv_text2, item.getMin_discount_str());
        // ImageLoadUitls receives the holder's bound image view and the thumbnail value as stored
        // on the bean.
        ImageLoadUitls.loadImage(helper.ivpic, item.getThumbnail());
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
