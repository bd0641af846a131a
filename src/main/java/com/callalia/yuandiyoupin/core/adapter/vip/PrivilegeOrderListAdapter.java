/*
 * Fills each privilege order row, laid out by item_list_privilege_order, from a
 * PrivilegeOrderListBean.ListBean, finding every view by id on the library's own BaseViewHolder.
 * The thumbnail goes through loadHeaderImage rather than loadImage, and the other bean values go
 * into text views.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.vip.PrivilegeOrderListBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class PrivilegeOrderListAdapter extends BaseQuickAdapter<PrivilegeOrderListBean.ListBean, BaseViewHolder> {


    public PrivilegeOrderListAdapter() {
        super(R.layout.item_list_privilege_order);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PrivilegeOrderListBean.ListBean item) {
        ImageView ivPic = viewHolder.getView(R.id.iv_pic);
        ImageLoadUitls.loadHeaderImage(ivPic,item.getThumbnail());
        viewHolder.setText(R.id.tv_cre_date,item.getCre_date());
        viewHolder.setText(R.id.tv_order_status,item.getOrder_status_cn());
        viewHolder.setText(R.id.tv_goods_name,item.getGoods_name());
        viewHolder.setText(R.id.tv_total_price_actual,item.getTotal_price_actual());
        // The quantity is wrapped with a leading "x" and a trailing "件", so num 3 shows as "x3件".
        viewHolder.setText(R.id.tv_num,"x"+item.getNum()+"件");
        viewHolder.setText(R.id.tv_desc,item.getDesc());
    }
}
