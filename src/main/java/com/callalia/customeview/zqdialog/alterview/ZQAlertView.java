package com.callalia.customeview.zqdialog.alterview;

import android.content.Context;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;

/**
 * A question with OK and cancel: OK calls the OK listener, cancel only closes it.
 */
public class ZQAlertView extends ZQShowView {
    public ZQAlertView(Context context) {
        super(context);
        // With a null listener, the cancel button only closes the dialog.
        builder.setNegativeButton("取消", null);
    }

    /**
     * Overridden to return ZQAlertView so chained calls keep the subtype.
     */
    @Override
    public ZQAlertView setText(String text) {
        super.setText(text);
        return this;
    }

    @Override
    public ZQAlertView setOkListener(OnOkListener okListener) {
        super.setOkListener(okListener);
        return this;
    }
}
