package com.callalia.yuandiyoupin.utils;

import android.content.Context;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;

/**
 * The outcome of a payment, with an OK button that calls the OK listener.
 */
public class PayDialogView extends ZQShowView {
    public PayDialogView(Context context) {
        super(context);
    }

    @Override
    public PayDialogView setText(String text) {
        // Overridden only to return this type, so calls chain: new
        // PayDialogView(c).setText(t).setOkListener(l).
        super.setText(text);
        return this;
    }

    @Override
    public PayDialogView setOkListener(OnOkListener okListener) {
        super.setOkListener(okListener);
        return this;
    }
}
