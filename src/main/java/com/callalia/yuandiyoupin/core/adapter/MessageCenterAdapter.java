/*
 * Binds message-center article entries to list rows, showing only each article's title, and makes
 * the title view report child clicks to the adapter's click listener.
 */
package com.callalia.yuandiyoupin.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.MessageCenterBean;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean.ArticleBean, BaseViewHolder> {
    public MessageCenterAdapter() {
        super(R.layout.item_list_message_center);
    // Without this registration, taps on the title would not reach the adapter's item-child click
    // callback.
    addChildClickViewIds(R.id.tv_title);

    }

    @Override
    protected void convert(BaseViewHolder holder, MessageCenterBean.ArticleBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
