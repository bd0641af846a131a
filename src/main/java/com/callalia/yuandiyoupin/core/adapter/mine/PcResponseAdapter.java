/*
 * Fills item_list_pc_response rows from MyResponseBean items with status name, content and add
 * time, matching MyResponseAdapter apart from the layout.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.MyResponseBean;

public class PcResponseAdapter extends BaseQuickAdapter<MyResponseBean, BaseViewHolder> {
    public PcResponseAdapter() {
        super(R.layout.item_list_pc_response);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResponseBean item) {
        helper.setText(R.id.tv_status, item.getStatus_name());
        helper.setText(R.id.tv_context, item.getContent());
        // add_time is shown as the bean's string, without date conversion.
        helper.setText(R.id.tv_time, item.getAdd_time());
    }
}
