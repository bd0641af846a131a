/*
 * Lists spec categories with a single selection, shown by switching between two alternative
 * background layouts. convert writes each category name, then onBindViewHolder applies the
 * selected or unselected look for the index stored by setDefSelect. The holder's click listener
 * reports the tapped position to an OnItemListener, which is left to call setDefSelect so the
 * highlight moves. Selection is tracked by adapter position, not by item identity.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.vip.VipGoodsDetailBean;

public class GoodsSpecCateListAdapter extends BaseQuickAdapter<VipGoodsDetailBean.GoodsSpecCateBean, GoodsSpecCateListAdapter.ViewHolder> {
    private GoodsSpecCateListAdapter.OnItemListener onItemListener;

    /**
     * -1 means no selection has been set; while it holds, onBindViewHolder changes neither the
     * backgrounds nor the text colour.
     */
    private int defItem = -1;

    public void setOnItemListener(GoodsSpecCateListAdapter.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setDefSelect(int position) {
        defItem = position;
        // Every row is rebound, so the previously chosen row loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
    }

    public GoodsSpecCateListAdapter() {
        super(R.layout.item_list_goods_spec_cate);
    }

    @Override
    protected void convert(GoodsSpecCateListAdapter.ViewHolder helper, VipGoodsDetailBean.GoodsSpecCateBean item) {

        helper.tvName.setText(item.getName());
    }


    @Override
    public void onBindViewHolder(GoodsSpecCateListAdapter.ViewHolder holder, int position) {
        // super runs convert first, so the name text is already set before its colour is changed
        // below.
        super.onBindViewHolder(holder, position);

        if (defItem != -1) {
            if (defItem == position) {
                holder.rlTrue.setVisibility(View.VISIBLE);
                holder.rlFalse.setVisibility(View.GONE);

                holder.tvName.setTextColor(Color.parseColor("#87201e"));
            } else {
                holder.rlTrue.setVisibility(View.GONE);
                holder.rlFalse.setVisibility(View.VISIBLE);
                holder.tvName.setTextColor(Color.parseColor("#333333"));

            }

        }

    }

    class ViewHolder extends BaseViewHolder {



        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_true)
        RelativeLayout rlTrue;
        @BindView(R.id.rl_false)
        RelativeLayout rlFalse;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // getLayoutPosition is read at tap time, so the reported index follows the row's
            // current place; with no listener set, the tap does nothing.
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
