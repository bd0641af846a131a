/*
 * Shows ImageBean pictures in item_list_upload_img rows and, when built with showDel true, a
 * delete icon whose taps reach the screen through the child-click listener.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.ImageBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class UploadImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    /**
     * Fixed per instance: only the second constructor sets it, so the no-argument one leaves the
     * delete icon hidden.
     */
    private boolean showDel = false;

    public UploadImgAdapter() {
        super(R.layout.item_list_upload_img);
        addChildClickViewIds(R.id.iv_delete);
    }

    public UploadImgAdapter(boolean showDel) {
        super(R.layout.item_list_upload_img);
        this.showDel = showDel;
        addChildClickViewIds(R.id.iv_delete);
    }


    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getImg());
        // setVisible with false makes the icon invisible while it keeps its space in the row.
        helper.setVisible(R.id.iv_delete, showDel);
    }
}
