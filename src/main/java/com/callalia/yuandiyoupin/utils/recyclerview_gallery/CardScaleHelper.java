package com.callalia.yuandiyoupin.utils.recyclerview_gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal list a card gallery: a fling stops with a card in the middle, and the cards
 * beside it are shown smaller.
 */
public class CardScaleHelper {
    /** How much smaller a card one card width away from the middle is shown. */
    private static final float SCALE = 0.85f;
    private int currentItemPos = 0;

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        // The snap helper is what stops a fling with a card centred; without it the list stops
        // anywhere.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scaleCards(rv);
            }
        });
        // Rescale on layout too, so cards are scaled when the list is first laid out or resized,
        // not only when it scrolls.
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                scaleCards(recyclerView);
            }
        });
        // The position must be set before attaching; setting it later does not scroll the list.
        recyclerView.scrollToPosition(currentItemPos);
    }

    private void scaleCards(RecyclerView recyclerView) {
        float middle = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View card = recyclerView.getChildAt(i);
            // A card not yet laid out has width 0; dividing by it would give a NaN scale.
            if (card.getWidth() == 0) continue;
            // Distance of the card's centre from the middle, in card widths, capped at 1. With
            // width 800 and middle 540, a centre at 940 gives 0.5 and scale 0.925.
            float away = Math.min(1f, Math.abs(card.getLeft() + card.getWidth() / 2f - middle) / card.getWidth());
            float scale = 1f - (1f - SCALE) * away;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}
