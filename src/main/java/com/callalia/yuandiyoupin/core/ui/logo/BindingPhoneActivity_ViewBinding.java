/*
 * Assigns BindingPhoneActivity's etPhone and btnSubmit from the views with ids et_phone and
 * btn_submit, and nulls both in unbind. No click listener is set here; the activity attaches its
 * own to btnSubmit.
 */
package com.callalia.yuandiyoupin.core.ui.logo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
    private BindingPhoneActivity target;

    public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        BindingPhoneActivity target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.btnSubmit = null;
    }
}
