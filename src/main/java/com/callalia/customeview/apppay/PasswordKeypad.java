/*
 * Shows a dialog whose only input is a numeric password field limited to six characters. When the
 * sixth digit lands, the text watcher passes the password and this fragment to the callback, which
 * checks it and answers through setPasswordState. Cancel, back or an outside tap reach onCancel,
 * which tells the callback, and the neutral button hands a forgotten password to the callback.
 * setCallBack has to come before the dialog shows, because the listeners and setPasswordState call
 * the callback directly.
 */
package com.callalia.customeview.apppay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for the six-digit pay password on the number keypad; a complete password goes to the
 * callback's onInputCompleted, and setPasswordState reports whether it was right.
 */
public class PasswordKeypad extends DialogFragment {
    private static final int PASSWORD_LENGTH = 6;
    private OnCallBack callBack;
    private EditText password;

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        password = new EditText(getActivity());
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter drops keystrokes past six, so the watcher's equality check is the only
        // way a full password is reported. Deleting a digit and typing it again reports the
        // password again.
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, but only an edit that leaves exactly six characters
                // passes the password on. For example, typing the sixth digit of 123456 sends
                // "123456".
                if (s.length() == PASSWORD_LENGTH) callBack.onInputCompleted(s.toString(), PasswordKeypad.this);
            }
        });
        return new AlertDialog.Builder(getActivity())
                .setTitle("请输入支付密码")
                .setMessage("请输入6位数字支付密码")
                .setView(password)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling the dialog reaches the DialogFragment's onCancel below, so
                        // this button tells the callback the same way back does.
                        dialog.cancel();
                    }
                })
                .setNeutralButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onForgetPassword();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        callBack.onCancel();
    }

    /** A right password ends the keypad's job; a wrong one shows the message and clears the input. */
    public void setPasswordState(boolean correct, String message) {
        if (correct) {
            callBack.onPasswordCorrectly();
        } else {
            ((AlertDialog) getDialog()).setMessage(message);
            // Clearing the field fires afterTextChanged with length 0, which reports nothing, so
            // the user starts a fresh six-digit entry.
            password.setText("");
        }
    }
}
