/*
 * Shows a list of image URL strings in item_list_repair_info_img rows, handing each string
 * straight to ImageLoadUitls to load into the row's img view.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class RepairInfoImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RepairInfoImgAdapter() {
        super(R.layout.item_list_repair_info_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.img), item);
    }
}
