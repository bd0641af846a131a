package com.callalia.customeview.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The headline line of a screen: a text view whose headlines are items of type T.
 */
public class VerticalScrollTextView<T> extends AppCompatTextView {
    public VerticalScrollTextView(Context context) {
        super(context);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
