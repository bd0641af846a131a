/*
 * Resets a password through the forgot-password screen and proves the change by logging in. The
 * SMS code is read from the backend's store instead of a phone, and Screens.passwordLogin checks
 * that the old password fails and the new one succeeds.
 */
package com.callalia.yuandiyoupin.core.ui.logo;

import static com.callalia.yuandiyoupin.core.ui.logo.Screens.click;
import static com.callalia.yuandiyoupin.core.ui.logo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ForgotPwdTest {
    @Test
    public void aResetPasswordReplacesTheOldOne() throws Exception {
        Store store = Backend.start().store;
        Map<String, Object> user = Backend.newUser();
        String phone = (String) user.get("phone");
        ForgotPwdActivity activity = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.btn_get_auth_code);
        // The backend keeps each sent code by phone number, which is where the test reads it.
        Backend.waitFor(() -> store.smsCodes.containsKey(phone));
        type(activity, R.id.et_auth_code, store.smsCodes.get(phone));
        type(activity, R.id.et_password, "abcdef");
        type(activity, R.id.et_password_again, "abcdef");
        // The OK button turns selected only once phone, code and both password fields are filled.
        assertTrue(activity.findViewById(R.id.btn_ok).isSelected());
        click(activity, R.id.btn_ok);
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("密码找回成功！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(activity::isFinishing);
        // "123456" is the password the tests log new users in with; passwordLogin returns null
        // when the login is refused.
        assertNull(Screens.passwordLogin(phone, "123456"));
        assertEquals(user.get("id"), Screens.passwordLogin(phone, "abcdef"));
    }
}
