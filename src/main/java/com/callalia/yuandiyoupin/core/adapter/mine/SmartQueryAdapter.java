/*
 * Binds SmartQueryBean entries to item_list_smart_query rows, loading each entry's icon into the
 * iv_bac image view through ImageLoadUitls and writing its name into the title text.
 */
package com.callalia.yuandiyoupin.core.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.mine.SmartQueryBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class SmartQueryAdapter extends BaseQuickAdapter<SmartQueryBean, BaseViewHolder> {
    public SmartQueryAdapter() {
        super(R.layout.item_list_smart_query);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartQueryBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_bac), item.getIcon());
        helper.setText(R.id.tv_title, item.getName());

    }
}
