/*
 * Lays out privilege goods grouped by category. Each row shows the category type name above a
 * four-column grid of that category's goods, drawn by a PrivilegeList2Adapter. Tapping a cell
 * opens PrivilegeDetailActivity for the goods at that index in the category's list.
 */
package com.callalia.yuandiyoupin.core.adapter.vip;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.vip.VipGoodsListBean;
import com.callalia.yuandiyoupin.core.ui.vip.PrivilegeDetailActivity;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;

public class PrivilegeListAdapter extends BaseQuickAdapter<VipGoodsListBean.ListCateBean, PrivilegeListAdapter.ViewHolder> {

    public PrivilegeListAdapter() {
        super(R.layout.item_list_privilege);
    }

    @Override
    protected void convert(PrivilegeListAdapter.ViewHolder helper, final VipGoodsListBean.ListCateBean item) {
        helper.setText(R.id.title, item.getType_name());
        // A new layout manager and child adapter are created on every bind, so a recycled row does
        // not keep showing the goods of the category it held before.
        helper.list_content.setLayoutManager(new GridLayoutManager(getContext(), 4));
        PrivilegeList2Adapter privilegeCategoryAdapter = new PrivilegeList2Adapter();
        helper.list_content.setAdapter(privilegeCategoryAdapter);
        privilegeCategoryAdapter.addData(item.getList());
        privilegeCategoryAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The position is an index into the child adapter, which was filled from
                // item.getList(), so it picks the same goods; item is the final parameter captured
                // for this row.
                PrivilegeDetailActivity.start(getContext(),item.getList().get(position).getId());

            }
        });
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.list_content)
        RecyclerView list_content;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
