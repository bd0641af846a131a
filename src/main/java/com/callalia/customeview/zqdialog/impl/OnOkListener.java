package com.callalia.customeview.zqdialog.impl;

/**
 * Called when a dialog's OK button is pressed.
 */
public interface OnOkListener {
    void onOk();
}
