/*
 * Registers a new account from the login screen and checks the sign-up screen's field checks. The
 * first test turns settings on so that an SMS code, sent after the slider check, is needed, and
 * proves the account by logging in with it. The second turns SMS off and walks the checks in
 * order, ending with a refused registered phone and the agreement link.
 */
package com.callalia.yuandiyoupin.core.ui.logo;

import static com.callalia.yuandiyoupin.core.ui.logo.Screens.click;
import static com.callalia.yuandiyoupin.core.ui.logo.Screens.clickFor;
import static com.callalia.yuandiyoupin.core.ui.logo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
    }

    @Test
    public void signsUpFromTheLoginScreenAndTheNewAccountLogsIn() throws Exception {
        // Loads settings with SMS and second verification on, so sign-up needs a code sent after
        // the slider.
        Screens.loadSettings();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_register);
        SingUpActivity activity = Robolectric.buildActivity(SingUpActivity.class, Screens.nextScreen(login)).setup().get();
        // Builds an unused number from the user count, padded to four digits: 7 users give
        // "13512340007".
        String phone = "1351234" + String.format("%04d", store.table("users").size());
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.btn_get_auth_code);
        // A full drag passes the slider check and lets the code go out.
        Screens.slide(activity, 1f);
        Backend.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The typed phone was read, so no missing-phone toast came before the code.
        assertFalse(ShadowToast.showedToast("请输入手机号"));
        type(activity, R.id.et_auth_code, store.smsCodes.get(phone));
        type(activity, R.id.et_password, "654321");
        type(activity, R.id.et_password_again, "654321");
        click(activity, R.id.btn_rigister);
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注册成功", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(activity::isFinishing);
        // The account was stored under the new phone, and logging in with its password returns its
        // id.
        Map<String, Object> user = store.find("users", "phone", phone);
        assertEquals(user.get("id"), Screens.passwordLogin(phone, "654321"));
    }

    @Test
    public void signUpChecksItsFieldsAndRefusesARegisteredPhone() throws Exception {
        // the settings' sms 0: no code row, and the button lights up without a code
        UserManager.getInstance().setSms("0");
        SingUpActivity activity = Robolectric.buildActivity(SingUpActivity.class).setup().get();
        // With no phone the first check fails; each next step fills one more field and meets the
        // next check.
        clickFor(activity, R.id.btn_rigister, "请输入正确的手机号");
        type(activity, R.id.et_phone, (String) Backend.newUser().get("phone"));
        clickFor(activity, R.id.btn_rigister, "请输入密码");
        type(activity, R.id.et_password, "12345");
        // Five characters is one short of the six-character minimum.
        clickFor(activity, R.id.btn_rigister, "密码长度不能小于6位");
        type(activity, R.id.et_password, "123456");
        clickFor(activity, R.id.btn_rigister, "请确认密码");
        type(activity, R.id.et_password_again, "1234567");
        clickFor(activity, R.id.btn_rigister, "两次输入的密码不一致");
        type(activity, R.id.et_password_again, "123456");
        assertTrue(activity.findViewById(R.id.btn_rigister).isSelected());
        // The phone belongs to the user newUser just created, so the backend refuses it.
        clickFor(activity, R.id.btn_rigister, "该手机号已注册");
        assertFalse(activity.isFinishing());

        // The agreement link must be laid out, so it has width.
        assertTrue(activity.findViewById(R.id.btn_xieyi).getWidth() > 0);
        click(activity, R.id.btn_xieyi);
        Intent agreement = Screens.nextScreen(activity);
        assertEquals(WebToolsActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement page is opened with its title passed as an extra.
        assertEquals("智慧社区注册协议", agreement.getStringExtra("title"));
    }
}
