/*
 * Fills rows of the item_list_community_suggestions layout from MyComplaintBean items, showing
 * each one's status name, content and add time as the bean holds them.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.MyComplaintBean;

public class CommunitySuggestionsAdapter extends BaseQuickAdapter<MyComplaintBean, BaseViewHolder> {
    public CommunitySuggestionsAdapter() {
        super(R.layout.item_list_community_suggestions);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyComplaintBean item) {
        helper.setText(R.id.tv_status, item.getStatus_name());
        helper.setText(R.id.tv_context, item.getContent());
        // The add time is placed as a plain string, with no timestamp conversion, unlike the
        // repair adapters that pass their times through DateUtils.
        helper.setText(R.id.tv_time, item.getAdd_time());
    }
}
