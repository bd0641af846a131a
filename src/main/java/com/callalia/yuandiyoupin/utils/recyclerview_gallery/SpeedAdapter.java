/*
 * Binds each PositionBean of the list to a card inflated from item_gallery_card. The card's title
 * is set from the bean, and its thumbnail is loaded through ImageLoadUitls. A click opens the
 * article's detail page, addressed by the bean's id, in WebToolsActivity with an empty title.
 */
package com.callalia.yuandiyoupin.utils.recyclerview_gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.question.QuestionBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;

import java.util.List;

/**
 * The cards of the article gallery: each shows an article's picture and title and opens the
 * article.
 */
public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ViewHolder> {
    /**
     * Used both to inflate the cards and as the screen the article page is started from.
     */
    private final Activity activity;
    private final List<QuestionBean.PositionBean> list;

    public SpeedAdapter(Activity activity, List<QuestionBean.PositionBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_gallery_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QuestionBean.PositionBean item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        ImageLoadUitls.loadImage(holder.ivImg, item.getThumb());
        // A new listener on each bind, because a recycled holder is rebound to another item: the
        // listener captures the item shown now, and its own guard starts a fresh one-second
        // window.
        holder.itemView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebToolsActivity.startWebActivity(activity, "",
                        "http://article-host.example/Api/Articleout/articleDetail.html?id=" + item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
