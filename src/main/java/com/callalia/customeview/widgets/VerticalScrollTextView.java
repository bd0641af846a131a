package com.callalia.customeview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * The headline line of a screen: a text view whose headlines are items of type T. Once playing,
 * it scrolls up to the next item's text (String.valueOf(item)) every few seconds, round and round;
 * a tap hands the item shown on to the listener.
 */
public class VerticalScrollTextView<T> extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private List<T> dataSource;
    private int position;
    private OnItemClickListener<T> onItemClickListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first item after the last: with 3 items, 2 goes to 0.
            show((position + 1) % dataSource.size());
            // Starts one view height below and slides up into place over 300 ms.
            TranslateAnimation up = new TranslateAnimation(0, 0, getHeight(), 0);
            up.setDuration(300);
            startAnimation(up);
            // Reposts itself, so it keeps running until removeCallbacks in setDataSource or
            // startPlay.
            postDelayed(this, INTERVAL);
        }
    };

    public VerticalScrollTextView(Context context) {
        super(context);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener<T> {
        void onClick(T info, int position);
    }

    public void setDataSource(List<T> dataSource) {
        // Stops the cycle. New data starts at item 0 and needs startPlay again.
        removeCallbacks(next);
        this.dataSource = dataSource;
        show(0);
    }

    public void startPlay() {
        removeCallbacks(next);
        // Nothing scrolls with one item or none. Calling this again restarts the wait from a full
        // interval.
        if (dataSource != null && dataSource.size() > 1) postDelayed(next, INTERVAL);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item shown at the moment of the tap.
                if (dataSource != null && !dataSource.isEmpty()) onItemClickListener.onClick(dataSource.get(position), position);
            }
        });
    }

    private void show(int position) {
        this.position = position;
        // An empty or missing list shows no text but still stores the position given.
        setText(dataSource == null || dataSource.isEmpty() ? "" : String.valueOf(dataSource.get(position)));
    }
}
