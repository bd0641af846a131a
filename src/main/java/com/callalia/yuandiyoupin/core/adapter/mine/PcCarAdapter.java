/*
 * Displays MyCarListBean cars in item_list_pc_car rows with plate, parking type, space number,
 * expiry date and note; unlike MyCarAdapter it registers no child click views and sets no check
 * status or color.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.MyCarListBean;
import com.callalia.yuandiyoupin.utils.DateUtils;

public class PcCarAdapter extends BaseQuickAdapter<MyCarListBean, BaseViewHolder> {
    public PcCarAdapter() {
        super(R.layout.item_list_pc_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarListBean item) {
        helper.setText(R.id.tv_chepai, item.getRegion_abbreviation_name() + item.getCar_num());
        helper.setText(R.id.tv_type, item.getParking_value());
        helper.setText(R.id.tv_parking, "车位：" + item.getParking_num());
        // The expiry timestamp is formatted as yyyy-MM-dd by DateUtils.stampToStr.
        helper.setText(R.id.tv_end_time, "过期时间：" + DateUtils.stampToStr(item.getEnd_time(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_content, "备注：" + item.getNote());
    }
}
