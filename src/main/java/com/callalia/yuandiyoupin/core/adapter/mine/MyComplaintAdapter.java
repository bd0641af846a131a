/*
 * Fills item_list_my_complaint rows from MyComplaintBean items with status name, content and add
 * time.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.MyComplaintBean;

public class MyComplaintAdapter extends BaseQuickAdapter<MyComplaintBean, BaseViewHolder> {
    public MyComplaintAdapter() {
        super(R.layout.item_list_my_complaint);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyComplaintBean item) {
        helper.setText(R.id.tv_status, item.getStatus_name());
        helper.setText(R.id.tv_context, item.getContent());
        // add_time is shown as the bean's string with no date formatting; apart from the layout
        // this binding matches CommunitySuggestionsAdapter.
        helper.setText(R.id.tv_time, item.getAdd_time());
    }
}
