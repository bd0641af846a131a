/*
 * Stand-in for XPopup's XPopup (com.lxj.xpopup), which no registry here serves: only the builder
 * calls the app makes, written from its callers.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        public Builder(Context context) {
        }

        /** The app's own popup, shown over the builder's screen by its show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
