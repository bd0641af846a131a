/*
 * Builds the category tab strip for the privilege goods list. Each tab shows a category's type
 * name, and the extra tv view acts as an indicator that is visible only on the tab index set by
 * setDefSelect. A tap on a tab passes its layout position to an OnItemListener, which is left to
 * call setDefSelect so the indicator moves.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.vip.VipGoodsListBean;

public class PrivilegeCateAdapter extends BaseQuickAdapter<VipGoodsListBean.ListCateBean, PrivilegeCateAdapter.ViewHolder> {

    private PrivilegeCateAdapter.OnItemListener onItemListener;
    /**
     * Starts at -1, meaning no tab is marked; until setDefSelect is called, the indicator keeps
     * the visibility given by its layout.
     */
    private int defItem = -1;

    public void setOnItemListener(PrivilegeCateAdapter.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    public PrivilegeCateAdapter() {
        super(R.layout.item_list_privilege_top);
    }

    @Override
    protected void convert(PrivilegeCateAdapter.ViewHolder helper, VipGoodsListBean.ListCateBean item) {
        helper.tvText.setText(item.getType_name());
    }

    @Override
    public void onBindViewHolder(PrivilegeCateAdapter.ViewHolder holder, int position) {
        // super binds the name through convert and the indicator is adjusted afterwards, so with
        // defItem 2 only the third tab shows tv.
        super.onBindViewHolder(holder, position);
        if (defItem != -1) {
            if (defItem == position) {
                holder.tv.setVisibility(View.VISIBLE);
            } else {
                holder.tv.setVisibility(View.GONE);
            }
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv)
        TextView tv;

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
