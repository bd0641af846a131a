/*
 * Binds question entries into the item_list_question_1 row, putting each entry's title and
 * category name into two text views; the base adapter inflates the row and calls convert for every
 * bound position.
 */
package com.callalia.yuandiyoupin.core.adapter.question;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.question.QuestionBean;

public class Question1Adapter extends BaseQuickAdapter<QuestionBean.PositionBean, BaseViewHolder> {

    public Question1Adapter() {
        super(R.layout.item_list_question_1);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.PositionBean item) {

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_context,item.getCat_name());



    }

}
