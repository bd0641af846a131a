/*
 * Binds ForgotPwdActivity's six views by id and routes clicks on btn_get_auth_code and btn_ok to
 * its onViewClicked through DebouncingOnClickListener. The two clickable views are also kept in
 * this object so that unbind can detach their listeners after nulling the activity's fields.
 */
package com.callalia.yuandiyoupin.core.ui.logo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.customeview.widgets.XEditText;
import com.callalia.yuandiyoupin.R;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
    private ForgotPwdActivity target;

    /**
     * Kept only so unbind can remove the click listener later, since the activity field is nulled
     * first.
     */
    private View getAuthCodeView;
    private View okView;

    public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", XEditText.class);
        // The view is looked up untyped and then cast, because it is needed both as the Button
        // field and as the plain View that gets the listener; the message names the field and the
        // method so a missing view points to both.
        View viewGetAuthCode = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
        target.btnGetAuthCode = Utils.castView(viewGetAuthCode, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", Button.class);
        getAuthCodeView = viewGetAuthCode;
        viewGetAuthCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XEditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", XEditText.class);
        View viewOk = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(viewOk, R.id.btn_ok, "field 'btnOk'", TextView.class);
        okView = viewOk;
        viewOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPwdActivity target = this.target;
        // Like the other bindings, unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etAuthCode = null;
        target.btnGetAuthCode = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.btnOk = null;

        // Detaching the listeners removes the anonymous objects that still hold the activity after
        // target is cleared.
        getAuthCodeView.setOnClickListener(null);
        getAuthCodeView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
