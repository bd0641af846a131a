/*
 * Fills item_list_my_response rows from MyResponseBean items with status name, content and add
 * time.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.MyResponseBean;

public class MyResponseAdapter extends BaseQuickAdapter<MyResponseBean, BaseViewHolder> {
    public MyResponseAdapter() {
        super(R.layout.item_list_my_response);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResponseBean item) {
        helper.setText(R.id.tv_status, item.getStatus_name());
        helper.setText(R.id.tv_context, item.getContent());
        // add_time is displayed as the raw string from the bean; no timestamp conversion is
        // applied.
        helper.setText(R.id.tv_time, item.getAdd_time());
    }
}
