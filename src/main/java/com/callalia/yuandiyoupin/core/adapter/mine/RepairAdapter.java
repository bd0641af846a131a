/*
 * Shows repair categories (RepairBean) as a single-selection list: each row holds two icons, icon
 * and icon1, and only the row at selPosition shows icon1 while the rest show icon.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.RepairBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class RepairAdapter extends BaseQuickAdapter<RepairBean, BaseViewHolder> {
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int selPosition = -1;

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        // A full refresh rebinds both the old and new selected rows; moving the selection from 1
        // to 3 swaps icons in rows 1 and 3.
        notifyDataSetChanged();
    }

    public RepairAdapter() {
        super(R.layout.item_list_repair);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getIcon());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic1), item.getIcon1());
        helper.setText(R.id.tv_text, item.getName());

        if (selPosition == helper.getAdapterPosition()) {
            helper.setGone(R.id.iv_pic, true);
            helper.setGone(R.id.iv_pic1, false);
        } else {
            helper.setGone(R.id.iv_pic1, true);
            helper.setGone(R.id.iv_pic, false);
        }
    }
}
