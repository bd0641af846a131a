/*
 * Renders question article rows: a title, a read count followed by a fixed label, a thumbnail
 * loaded through ImageLoadUitls, and a pinned marker that appears only when the entry is flagged
 * as top.
 */
package com.callalia.yuandiyoupin.core.adapter.question;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.question.QuestionBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean.PositionBean, BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.item_list_question_article);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.PositionBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_yuedu,item.getClick_count()+"阅读");
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img),item.getThumb());
        // setGone takes an "is gone" flag, so an is_top of "1" passes false and shows the marker,
        // while any other value hides it.
        if (item.getIs_top().equals("1")){
            helper.setGone(R.id.tv_zhiding,false);
        }else {
            helper.setGone(R.id.tv_zhiding,true);
        }
    }

}
