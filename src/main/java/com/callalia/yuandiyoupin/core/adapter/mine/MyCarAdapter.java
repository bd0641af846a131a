/*
 * Shows a user's cars from MyCarListBean in item_list_my_car rows and registers shanchu and
 * tv_xiugai as child click targets, so the host screen receives taps on them through the adapter's
 * child-click listener.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.MyCarListBean;
import com.callalia.yuandiyoupin.utils.DateUtils;

public class MyCarAdapter extends BaseQuickAdapter<MyCarListBean, BaseViewHolder> {
    public MyCarAdapter() {
        super(R.layout.item_list_my_car);
        addChildClickViewIds(R.id.shanchu, R.id.tv_xiugai);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarListBean item) {
        // The plate is the region abbreviation joined directly to the car number, with no
        // separator.
        helper.setText(R.id.tv_chepai, item.getRegion_abbreviation_name() + item.getCar_num());
        helper.setText(R.id.tv_type, item.getParking_value());
        helper.setText(R.id.tv_parking, "车位：" + item.getParking_num());
        // end_time is formatted by DateUtils as yyyy-MM-dd, showing only the date.
        helper.setText(R.id.tv_end_time, "过期时间：" + DateUtils.stampToStr(item.getEnd_time(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_content, "备注：" + item.getNote());
        helper.setText(R.id.tv_status, item.getCheck_name());
        TextView textView = helper.getView(R.id.tv_status);
        // Color follows is_check: "0" and "1" use interfaceColor, "2" uses colorFE1110; any other
        // value sets no color, so the recycled view keeps the one it last had.
        if (item.getIs_check().equals("0") || item.getIs_check().equals("1")) {
            textView.setTextColor(getContext().getResources().getColor(R.color.interfaceColor));
        } else if (item.getIs_check().equals("2")) {
            textView.setTextColor(getContext().getResources().getColor(R.color.colorFE1110));
        }

    }
}
