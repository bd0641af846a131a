/*
 * Wraps an AlertDialog.Builder for a message with an OK button. The builder is protected, so
 * subclasses can add buttons to it.
 */
package com.callalia.customeview.zqdialog.showview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.callalia.customeview.zqdialog.impl.OnOkListener;

/**
 * A message with an OK button, which closes it and calls the OK listener.
 */
public class ZQShowView {
    protected final AlertDialog.Builder builder;
    private OnOkListener okListener;

    public ZQShowView(Context context) {
        // With setCancelable(false), back and taps outside the dialog don't close it, so only a
        // button can.
        builder = new AlertDialog.Builder(context).setCancelable(false);
    }

    public ZQShowView setText(String text) {
        builder.setMessage(text);
        return this;
    }

    public ZQShowView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public void show() {
        // The OK listener is read when the button is clicked, so a null listener just lets the
        // button close the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (okListener != null) okListener.onOk();
            }
        }).show();
    }
}
