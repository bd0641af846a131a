/*
 * Shows hot privilege goods as grid cells with a name, minimum discount text and a round
 * thumbnail. It reuses the item_list_privilege_category layout that PrivilegeList2Adapter also
 * uses.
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

public class PrivilegeHotAdapter extends BaseQuickAdapter<VipGoodsListBean.ListHotBean, PrivilegeHotAdapter.ViewHolder> {
    public PrivilegeHotAdapter() {
        super(R.layout.item_list_privilege_category);
    }

    @Override
    protected void convert(PrivilegeHotAdapter.ViewHolder helper, VipGoodsListBean.ListHotBean item) {

        // The text views are found through the helper's id lookup, while the image uses the field
        // ButterKnife bound in the holder; both refer to views in the same row.
        helper.setText(R.id.tv_text, item.getGoods_name());
        helper.setText(R.id.tv_text2, item.getMin_discount_str());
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
