/*
 * Lists the user's properties from MyEstateBean in item_list_my_estate rows, prefixing each field
 * with a Chinese label, and shows or hides the refusal reason and the add button by the review
 * state is_check. tv_add is registered as a child click target, so the screen hears taps on it
 * through the child-click listener.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.MyEstateBean;

public class MyEstateAdapter extends BaseQuickAdapter<MyEstateBean, BaseViewHolder> {
    public MyEstateAdapter() {
        super(R.layout.item_list_my_estate);
        addChildClickViewIds(R.id.tv_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEstateBean item) {
        helper.setText(R.id.tv_name, item.getRoom_own());
        helper.setText(R.id.tv_xiaoqu, "所属小区：" + item.getCommunity_name());
        helper.setText(R.id.tv_phone, "联系方式：" + item.getUser_phone());
        helper.setText(R.id.tv_loudong, "楼栋编号：" + item.getBuilding_code());
        helper.setText(R.id.tv_phone_jinji, "单元编号：" + item.getUnity());
        helper.setText(R.id.tv_estate_bianhao, "房屋编号：" + item.getRoom_code());
        helper.setText(R.id.tv_estate_mianji, "楼层编号：" + item.getFloor_code());
        helper.setText(R.id.tv_content, "房主关系：" + item.getHomeowner_relationship());
        helper.setText(R.id.tv_status, item.getCheck_name());

        // setGone(id, false) shows a view. "2" shows the reason and hides add; "0" hides both; "1"
        // shows add and hides the reason; any other value leaves both views as the recycled row
        // had them.
        if (item.getIs_check().equals("2")) {
            helper.setGone(R.id.tv_info, false);
            helper.setGone(R.id.tv_add, true);
            helper.setText(R.id.tv_info, "拒绝理由：" + item.getInfo());
        } else if (item.getIs_check().equals("0")) {
            helper.setGone(R.id.tv_info, true);
            helper.setGone(R.id.tv_add, true);
        } else if (item.getIs_check().equals("1")) {
            helper.setGone(R.id.tv_info, true);
            helper.setGone(R.id.tv_add, false);
        }
    }
}
