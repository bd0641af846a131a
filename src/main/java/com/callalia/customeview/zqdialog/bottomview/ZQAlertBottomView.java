/*
 * Builds an AlertDialog that lists each item's String.valueOf text, with a cancel button, and
 * moves its window to the bottom of the screen. Tapping a row passes the item at that index and
 * the index to the listener.
 */
package com.callalia.customeview.zqdialog.bottomview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.callalia.customeview.zqdialog.impl.OnItemClickListener;

import java.util.List;

/**
 * A sheet at the bottom of the screen listing the items (their text) with a cancel button; a
 * picked item goes to the item listener.
 */
public class ZQAlertBottomView<T> {
    private final AlertDialog.Builder builder;
    private List<T> items;
    private OnItemClickListener<T> itemClickListener;

    public ZQAlertBottomView(Context context) {
        // A cancel button with a null listener only closes the dialog.
        builder = new AlertDialog.Builder(context).setNegativeButton("取消", null);
    }

    public ZQAlertBottomView<T> setItemsText(List<T> items) {
        this.items = items;
        return this;
    }

    public ZQAlertBottomView<T> setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void show() {
        // setItemsText has to come before show(), because the labels are made from the list here.
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            // A null item shows as the text "null".
            texts[i] = String.valueOf(items.get(i));
        }
        AlertDialog dialog = builder.setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Labels were built in list order, so which picks the matching item. For example,
                // tapping the second row gives items.get(1) and 1.
                if (itemClickListener != null) itemClickListener.onItemClick(items.get(which), which);
            }
        }).create();
        // create() has already made the dialog's window, so its gravity can be set before show().
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
