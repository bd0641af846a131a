/*
 * Renders one row per EstateMemberBean in item_list_estate_member: the avatar is loaded from
 * headimgurl through ImageLoadUitls, and room owner, phone and relationship to the homeowner fill
 * three text views.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.EstateMemberBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class EstateMemberAdapter extends BaseQuickAdapter<EstateMemberBean, BaseViewHolder> {
    public EstateMemberAdapter() {
        super(R.layout.item_list_estate_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, EstateMemberBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getHeadimgurl());
        // The generic ids tv_1 and tv_2 hold the room owner and the phone number, in that order.
        helper.setText(R.id.tv_1, item.getRoom_own());
        helper.setText(R.id.tv_2, item.getUser_phone());
        helper.setText(R.id.tv_shenfen, item.getHomeowner_relationship());
    }
}
