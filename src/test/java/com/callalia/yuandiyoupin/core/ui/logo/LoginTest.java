/*
 * Covers the login screen's ways in: password, SMS code behind a slider check, WeChat sign-in with
 * a one-time phone binding, and the login screen opened from the Weex bridge. Each test gets a
 * fresh backend from setUp, creates a user there and drives LoginActivity through the Screens
 * helpers, which click past the screens' one-second repeat guard and wait for toasts. Success is
 * judged by the activity finishing and by what UserManager then holds, and failures by the toast
 * each wrong input brings.
 */
package com.callalia.yuandiyoupin.core.ui.logo;

import static com.callalia.yuandiyoupin.core.ui.logo.Screens.click;
import static com.callalia.yuandiyoupin.core.ui.logo.Screens.clickFor;
import static com.callalia.yuandiyoupin.core.ui.logo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.eldero.android.weexlib.ElderoWeex;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test; the SMS tests read the codes it records by phone.
        store = Backend.start().store;
    }

    @Test
    public void aRegisteredUserLogsInWithPassword() throws Exception {
        Map<String, Object> user = Backend.newUser();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_phone, (String) user.get("phone"));
        type(activity, R.id.et_password, "123456");
        // The login button turns selected once both phone and password are filled.
        assertTrue(activity.findViewById(R.id.btn_login).isSelected());
        click(activity, R.id.btn_login);
        Backend.waitFor(activity::isFinishing);
        UserManager userManager = UserManager.getInstance();
        assertTrue(userManager.isLogin());
        assertEquals(user.get("id"), userManager.getUserId());
        assertEquals(user.get("phone"), userManager.getPhone());
        // A new user has no avatar, so the stored head image URL is empty.
        assertEquals("", userManager.getHeadImgUrl());
    }

    @Test
    public void passwordLoginRefusesBadPhonesAndWrongPasswords() throws Exception {
        Map<String, Object> user = Backend.newUser();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks come in order: no phone first, then no password, then a wrong one; each step
        // fills one more field.
        clickFor(activity, R.id.btn_login, "请输入正确的手机号");
        type(activity, R.id.et_phone, (String) user.get("phone"));
        clickFor(activity, R.id.btn_login, "请输入密码");
        type(activity, R.id.et_password, "654321");
        clickFor(activity, R.id.btn_login, "密码错误");
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void anSmsCodeIsSentOnceTheSliderIsDraggedToTheEnd() throws Exception {
        // Turns on second verification, without which the code button would send at once and no
        // slider would appear.
        Screens.loadSettings();
        String phone = (String) Backend.newUser().get("phone");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.btn_yzm_logor);
        type(activity, R.id.et_phone_code, phone);
        click(activity, R.id.btn_get_auth_code);
        // Half a drag leaves the slider up and sends no code, as the next assertions check.
        Screens.slide(activity, 0.5f);
        View slider = activity.getWindow().getDecorView().findViewById(R.id.sb_hua_kuai);
        assertTrue(slider.isShown());
        assertNull(store.smsCodes.get(phone));
        Screens.slide(activity, 1f);
        TextView button = activity.findViewById(R.id.btn_get_auth_code);
        // The button is disabled while the resend countdown runs.
        Backend.waitFor(() -> !button.isEnabled());
        Backend.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        assertFalse(slider.isShown());
        assertTrue(store.smsCodes.containsKey(phone));
        // After 60 seconds of looper time the countdown ends, the button reads its retry label and
        // is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void logsInWithAnSmsCodeAndRefusesAWrongOne() throws Exception {
        Map<String, Object> user = Backend.newUser();
        String phone = (String) user.get("phone");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.btn_yzm_logor);
        // After switching, the toggle offers the way back to password login.
        assertEquals("密码登录", ((TextView) activity.findViewById(R.id.btn_yzm_logor)).getText().toString());
        assertTrue(activity.findViewById(R.id.et_phone_code).isShown());
        type(activity, R.id.et_phone_code, phone);
        click(activity, R.id.btn_get_auth_code);
        // the screen's countdown: the code is sent and its toast on the way before the next one
        Backend.waitFor(() -> !activity.findViewById(R.id.btn_get_auth_code).isEnabled());
        String code = store.smsCodes.get(phone);
        clickFor(activity, R.id.btn_login, "请输入验证码");
        // Builds a wrong code by changing only the first digit: "123456" becomes "223456",
        // anything else gets a leading "1".
        type(activity, R.id.et_auth_code, code.startsWith("1") ? "2" + code.substring(1) : "1" + code.substring(1));
        clickFor(activity, R.id.btn_login, "验证码错误");
        type(activity, R.id.et_auth_code, code);
        click(activity, R.id.btn_login);
        Backend.waitFor(activity::isFinishing);
        assertEquals(user.get("id"), UserManager.getInstance().getUserId());
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void weChatSignInBindsAPhoneOnceAndThenLogsInDirectly() throws Exception {
        Map<String, Object> user = Backend.newUser();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no profile supplied the WeChat authorisation fails and the screen toasts.
        clickFor(activity, R.id.wx_login, "授权失败");
        Map<String, String> profile = new HashMap<>();
        // openid and unionid are derived from the user id so each user gets their own pair.
        profile.put("openid", "openid-" + user.get("id"));
        profile.put("unionid", "unionid-" + user.get("id"));
        profile.put("name", "微信昵称");
        profile.put("iconurl", "");
        // Supplies the profile that the next WeChat click signs in with.
        UMShareAPI.giveProfile(profile);
        click(activity, R.id.wx_login);
        Backend.waitFor(activity::isFinishing);
        // An unknown openid finishes login and opens the phone binding screen, and the user is not
        // logged in yet.
        Intent binding = Screens.nextScreen(activity);
        assertEquals(BindingPhoneActivity.class.getName(), binding.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLogin());

        BindingPhoneActivity bindingActivity = Robolectric.buildActivity(BindingPhoneActivity.class, binding).setup().get();
        type(bindingActivity, R.id.et_phone, (String) user.get("phone"));
        click(bindingActivity, R.id.btn_submit);
        Backend.waitFor(bindingActivity::isFinishing);
        assertEquals(user.get("id"), UserManager.getInstance().getUserId());
        // Binding the phone writes the openid onto the user's row, which is what lets the next
        // sign-in skip binding.
        assertEquals(profile.get("openid"), user.get("openid"));

        UserManager.getInstance().logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The profile is supplied again for the second sign-in.
        UMShareAPI.giveProfile(profile);
        click(again, R.id.wx_login);
        Backend.waitFor(again::isFinishing);
        // No screen is started this time: the known openid logs in directly.
        assertNull(Screens.nextScreen(again));
        assertEquals(user.get("id"), UserManager.getInstance().getUserId());
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void intnetLoginOpensTheLoginScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Weex bridge's login call is expected to start LoginActivity from the given activity.
        ElderoWeex.intnetLogin(main);
        Intent login = Screens.nextScreen(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(LoginActivity.class, login).setup().get().findViewById(R.id.btn_login).isShown());
    }
}
