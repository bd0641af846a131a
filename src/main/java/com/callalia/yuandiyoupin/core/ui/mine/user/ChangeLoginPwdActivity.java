/*
 * Lets the signed-in user change the login password. onCreate inflates the layout, binds the
 * views, sets the title and hooks the submit button to changeLoginPwd. That method checks the
 * three fields on the main thread, then sends the request on an IO thread and handles the reply
 * back on the main thread. On success it shows a dialog whose OK button closes the screen.
 */
package com.callalia.yuandiyoupin.core.ui.mine.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.http.server.UserinServer;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeLoginPwdActivity extends BaseActivity {

    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_new_again)
    EditText etPwdNewAgain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. initEvent then relies on tvSubmit being non-null.
        ButterKnife.bind(this);

        initViews();

        initEvent();
    }

    private void initViews() {
        setTitle("修改密码");
    }

    private void initEvent() {
        // The submit request runs from the listener's onNoDoubleClick callback, not from a plain
        // onClick.
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                changeLoginPwd();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: old password empty, new
     * empty, confirmation empty, then the two new entries differ. For example, new "abc1" with
     * confirmation "abc2" passes the three empty checks and stops at the mismatch.
     */
    private void changeLoginPwd() {
        if (TextUtils.isEmpty(etPwdOld.getText())) {
            ToastUtils.showShortSafe("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNew.getText())) {
            ToastUtils.showShortSafe("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNewAgain.getText())) {
            ToastUtils.showShortSafe("请确认新密码");
            return;
        }
        // TextUtils.equals compares the characters of the two Editable values, not their identity.
        if (!TextUtils.equals(etPwdNew.getText(), etPwdNewAgain.getText())) {
            ToastUtils.showShortSafe("新密码两次输入不一致");
            return;
        }

        // The new password is sent twice, as the new value and as its confirmation, only after the
        // local match check passes.
        addSubscription(UserinServer.Builder.getServer().editPassword(etPwdOld.getText().toString(), etPwdNew.getText().toString(), etPwdNewAgain.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object object) {
                        // The screen stays open until the dialog's OK is pressed. No failure
                        // handler is overridden here, so a failed request is left to
                        // BaseObjSubscriber and the form keeps its input.
                        new ZQShowView(mContext).setText("修改完成").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                }));
    }
}
