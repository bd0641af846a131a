/*
 * Binds OwnersCommitteeBean.ListBean entries to itme_list_huanwuwei rows, loading each member's
 * headimgurl avatar and showing name, political outlook and post.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.OwnersCommitteeBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class HuanWuWeiAdapter extends BaseQuickAdapter<OwnersCommitteeBean.ListBean, BaseViewHolder> {
    public HuanWuWeiAdapter() {
        super(R.layout.itme_list_huanwuwei);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnersCommitteeBean.ListBean item) {
        // Fields and view ids are the same as in OwnersCommitteeUserAdapter and only the layout
        // differs, so the two bindings stay in step only if edited together.
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getHeadimgurl());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_zzmm, item.getPolitical_outlook());
        helper.setText(R.id.tv_zhiwei, item.getPost());
    }
}
