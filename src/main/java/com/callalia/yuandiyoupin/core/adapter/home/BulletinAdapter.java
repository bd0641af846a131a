/*
 * Fills each bulletin row with the article's title, its time formatted as month-day and
 * hour-minute, and its thumbnail loaded into the row image.
 */
package com.callalia.yuandiyoupin.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.home.BulletinBean;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class BulletinAdapter extends BaseQuickAdapter<BulletinBean.ArticleBean, BaseViewHolder> {
    public BulletinAdapter() {
        super(R.layout.item_list_bulletin);
    }

    @Override
    protected void convert(BaseViewHolder holder, BulletinBean.ArticleBean item) {
        holder.setText(R.id.tv_title,item.getTitle());
        // The pattern gives a short form such as "03-15 14:05", with no year and no seconds.
        holder.setText(R.id.tv_time,DateUtils.stampToStr(item.getTime(),"MM-dd HH:mm"));
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_image),item.getThumb());
    }
}
