/*
 * Shows each QuestionNewBean as an item_list_question_2 row carrying only its title; the base
 * adapter inflates the row and calls convert for every bound position.
 */
package com.callalia.yuandiyoupin.core.adapter.question;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.question.QuestionNewBean;

public class Question2Adapter extends BaseQuickAdapter<QuestionNewBean, BaseViewHolder> {

    public Question2Adapter() {
        super(R.layout.item_list_question_2);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionNewBean item) {

        helper.setText(R.id.tv_title,item.getTitle());



    }

}
