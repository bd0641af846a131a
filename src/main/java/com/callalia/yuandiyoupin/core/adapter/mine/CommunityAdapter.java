/*
 * Binds a list of IndustryBean items to rows of the item_list_community layout through
 * BaseQuickAdapter, writing each item's name into the row's name text view.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;

public class CommunityAdapter extends BaseQuickAdapter<IndustryBean, BaseViewHolder> {
    public CommunityAdapter() {
        super(R.layout.item_list_community);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryBean item) {
        helper.setText(R.id.name, item.getName());
    }
}
