/*
 * Lists voting participants (VotingMeetingBean.ListBean) in item_list_vote_user rows with avatar
 * and name, and shows one of two status views depending on is_vote. tv_status1 is registered as a
 * child click target.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.VotingMeetingBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class VotingMeetingAdapter extends BaseQuickAdapter<VotingMeetingBean.ListBean, BaseViewHolder> {
    public VotingMeetingAdapter() {
        super(R.layout.item_list_vote_user);
        addChildClickViewIds(R.id.tv_status1);
    }

    @Override
    protected void convert(BaseViewHolder helper, VotingMeetingBean.ListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getHeadimgurl());
        helper.setText(R.id.tv_text, item.getName());

        // is_vote 0 shows tv_status1 and hides tv_status2; any other value, such as 1, does the
        // reverse, so the tap target appears only when is_vote is 0.
        if (item.getIs_vote() == 0) {
            helper.setGone(R.id.tv_status1, false);
            helper.setGone(R.id.tv_status2, true);
        }else {
            helper.setGone(R.id.tv_status1, true);
            helper.setGone(R.id.tv_status2, false);
        }


    }
}
