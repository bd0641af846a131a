/*
 * Reserves a strip of the set width on the right of every item and of the set height below it.
 * onDraw fills both strips with the paint's colour. The Builder writes straight into a single
 * Divider it holds, and build() returns that same object.
 */
package com.callalia.customeview.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the given width right of each item and height below it, filled with the color.
 */
public class Divider extends RecyclerView.ItemDecoration {
    private int width;
    private int height;
    /**
     * A new Paint draws in opaque black until color() is called.
     */
    private final Paint paint = new Paint();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The same offsets go to every item, including the last in a row or column.
        outRect.set(0, 0, width, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down past the item's bottom by the gap height, which fills the
            // corner below and to the right. With width 2, height 4 and a child at x 0..100, y
            // 0..50, this draws x 100..102, y 0..54.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + height, paint);
            // The bottom strip spans only the item's width; for the same child it draws x 0..100,
            // y 50..54.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }

    public static class Builder {
        /**
         * Each setter changes this one instance, so calling a setter after build() still changes
         * the divider that build() returned.
         */
        private final Divider divider = new Divider();

        public Builder width(int width) {
            divider.width = width;
            return this;
        }

        public Builder height(int height) {
            divider.height = height;
            return this;
        }

        public Builder color(int color) {
            divider.paint.setColor(color);
            return this;
        }

        public Divider build() {
            return divider;
        }
    }
}
