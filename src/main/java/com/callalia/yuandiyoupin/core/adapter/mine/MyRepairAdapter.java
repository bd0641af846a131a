/*
 * Binds the user's repair requests (MyRepairBean) to item_list_my_repair rows with category icon,
 * status, category name, description and submit time.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.MyRepairBean;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class MyRepairAdapter extends BaseQuickAdapter<MyRepairBean, BaseViewHolder> {
    public MyRepairAdapter() {
        super(R.layout.item_list_my_repair);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRepairBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getRepair_category_icon());
        helper.setText(R.id.tv_status, item.getStatus());
        helper.setText(R.id.tv_type, "报修类型:" + item.getRepair_category_name());
        helper.setText(R.id.tv_content, item.getInfo());
        // The single-argument stampToStr applies DateUtils' default pattern to add_time, not the
        // yyyy-MM-dd pattern passed for car expiry dates.
        helper.setText(R.id.tv_time, DateUtils.stampToStr(item.getAdd_time()));
    }
}
