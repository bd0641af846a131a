package com.callalia.yuandiyoupin.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Reading the text of fields.
 */
public class TextViewUtils {
    /** The text without surrounding blanks. */
    public static String getText(TextView textView) {
        // Trimmed, so a field of only blanks counts as empty.
        return textView.getText().toString().trim();
    }

    public static boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(getText(textView));
    }

    /** True when one of the fields is empty; the first empty one's hint is shown as a toast. */
    public static boolean isEmptyWithToash(TextView... textViews) {
        for (TextView textView : textViews) {
            // Stops at the first empty field, so the order of the arguments decides which hint is
            // shown.
            if (isEmpty(textView)) {
                CharSequence hint = textView.getHint();
                // A field without a hint gets a general message.
                ToastUtils.showShortSafe(TextUtils.isEmpty(hint) ? "请填写完整信息" : hint.toString());
                return true;
            }
        }
        return false;
    }
}
