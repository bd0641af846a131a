/*
 * Stand-in for Android-pickers' SinglePicker (cn.addapp.pickers.picker): a dialog listing the
 * items (by their text); a tap picks one and closes it.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.addapp.pickers.listeners.OnItemPickListener;

import java.util.List;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        new AlertDialog.Builder(activity).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The library's SinglePicker is a wheel with a confirm button, and the choice goes
                // to the listener on confirm; here a tap on a row reports it at once.
                if (listener != null) listener.onItemPicked(which, items.get(which));
            }
        }).show();
    }
}
