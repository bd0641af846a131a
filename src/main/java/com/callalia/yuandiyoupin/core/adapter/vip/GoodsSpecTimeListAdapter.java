/*
 * Lists the time options for one goods spec, each showing a label, a sell price and a
 * struck-through face price. convert fills the text from SpecByOneIdBean. onBindViewHolder then
 * swaps the background layouts and the three text colours according to the position chosen with
 * setDefSelect. Taps go through the holder's click listener to an OnItemListener with the current
 * layout position, and it is left to the caller to update the selection.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.vip.SpecByOneIdBean;

public class GoodsSpecTimeListAdapter extends BaseQuickAdapter<SpecByOneIdBean, GoodsSpecTimeListAdapter.ViewHolder> {
    private GoodsSpecTimeListAdapter.OnItemListener onItemListener;

    /**
     * -1 stands for no chosen row; in that case binding changes neither the backgrounds nor the
     * colours.
     */
    private int defItem = -1;

    public void setOnItemListener(GoodsSpecTimeListAdapter.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setDefSelect(int position) {
        defItem = position;
        // A full refresh is needed because both the previously chosen row and the new one must be
        // rebound.
        notifyDataSetChanged();
    }

    public GoodsSpecTimeListAdapter() {
        super(R.layout.item_list_goods_spec_time);
    }

    @Override
    protected void convert(GoodsSpecTimeListAdapter.ViewHolder helper, SpecByOneIdBean item) {
        helper.spec_id_two_str.setText(item.getSpec_id_two_str());
        // Prices are joined to a fixed label and currency sign exactly as the bean returns them,
        // with no number formatting.
        helper.sell_price.setText("售价 ¥"+item.getSell_price());
        // Strikes through the face price so it reads as the crossed-out reference beside the sell
        // price.
        helper.face_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        helper.face_price.setText("官方价 ¥"+item.getFace_price());
    }


    @Override
    public void onBindViewHolder(GoodsSpecTimeListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (defItem != -1) {
            if (defItem == position) {
                holder.rlTrue.setVisibility(View.VISIBLE);
                holder.rlFalse.setVisibility(View.GONE);

                holder.spec_id_two_str.setTextColor(Color.parseColor("#861f1a"));
                holder.sell_price.setTextColor(Color.parseColor("#a33e2e"));
                // Color.parseColor reads an eight-digit string as alpha then RGB, so this is the
                // sell price's RGB with an added alpha byte and draws as a faded version of it.
                holder.face_price.setTextColor(Color.parseColor("#99a33e2e"));
            } else {
                holder.rlTrue.setVisibility(View.GONE);
                holder.rlFalse.setVisibility(View.VISIBLE);


                holder.spec_id_two_str.setTextColor(Color.parseColor("#c15829"));
                holder.sell_price.setTextColor(Color.parseColor("#7c7981"));
                holder.face_price.setTextColor(Color.parseColor("#997c7981"));
            }

        }

    }

    class ViewHolder extends BaseViewHolder {



        @BindView(R.id.spec_id_two_str)
        TextView spec_id_two_str;
        @BindView(R.id.sell_price)
        TextView sell_price;
        @BindView(R.id.face_price)
        TextView face_price;
        @BindView(R.id.rl_true)
        RelativeLayout rlTrue;
        @BindView(R.id.rl_false)
        RelativeLayout rlFalse;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemListener {
        void onClick(View v, int postion);
    }
}
