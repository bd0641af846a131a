/*
 * Shows home category tags and marks one as selected by its row position; changing the selection
 * rebinds every row so the marker moves.
 */
package com.callalia.yuandiyoupin.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.home.HomeCatBean;

public class HomeTagAdapter extends BaseQuickAdapter<HomeCatBean,BaseViewHolder> {
    public HomeTagAdapter() {
        super(R.layout.item_list_home_tag);
    }


    /**
     * Starts at 0, so the first tag is marked before any selection is made.
     */
    private int selPosition = 0;

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        // A full rebind is needed because both the old and the new selected rows must redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeCatBean item) {
        holder.setText(R.id.tv_name,item.getName());
        // The cv_dibain view is visible only on the row whose adapter position equals selPosition;
        // every other row hides it.
        if (selPosition == holder.getAdapterPosition()){
            holder.setGone(R.id.cv_dibain,false);
        }else {
            holder.setGone(R.id.cv_dibain,true);
        }
    }
}
