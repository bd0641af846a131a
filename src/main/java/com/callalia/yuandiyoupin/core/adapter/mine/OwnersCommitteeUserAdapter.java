/*
 * Binds owners' committee members (OwnersCommitteeBean.ListBean) to itme_list_owners_committee
 * rows, loading the headimgurl avatar and showing name, political outlook and post.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.OwnersCommitteeBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class OwnersCommitteeUserAdapter extends BaseQuickAdapter<OwnersCommitteeBean.ListBean, BaseViewHolder> {
    public OwnersCommitteeUserAdapter() {
        super(R.layout.itme_list_owners_committee);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnersCommitteeBean.ListBean item) {
        // Fields and view ids match HuanWuWeiAdapter exactly; only the inflated layout differs, so
        // both must change together to keep the rows consistent.
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getHeadimgurl());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_zzmm, item.getPolitical_outlook());
        helper.setText(R.id.tv_zhiwei, item.getPost());
    }
}
