/*
 * Exercises the profile screen and the screens it opens, under Robolectric against the test
 * backend. setUp makes a fresh logged-in user and builds the profile screen for every test. open
 * taps a profile row, checks the class of the screen it started, and builds that screen from the
 * same intent. Results are read through four channels: toasts, the store's rows, the user map, and
 * the picture address Glide keeps as a view tag. click idles the main looper before and after each
 * tap, so any posted work runs before the next step.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.mine.user.ChangeLoginPwdActivity;
import com.callalia.yuandiyoupin.core.ui.mine.user.RealNameAuthActivity;
import com.callalia.yuandiyoupin.core.ui.mine.user.UserInfoActivity;
import com.callalia.yuandiyoupin.http.server.UserinServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.Store;

/** The user's own screens: the profile with its avatar, the login password and the real-name check. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    /**
     * These bytes are uploaded for the avatar and for both identity photos. The checks look at the
     * resulting addresses, not at the bytes.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, (byte) 0xFF, (byte) 0xD9};
    private Store store;
    private Map<String, Object> user;
    /**
     * The profile screen every test starts from. open reads the next activity this screen started.
     */
    private UserInfoActivity info;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
        user = Backend.newUser();
        Backend.logIn(user);
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    /** The address of the picture an image view was last given. */
    static String picture(View image) {
        // The tag that Glide keeps under this id is read as text, and callers look for an address
        // inside it with contains. String.valueOf turns a view with no tag into "null", so such a
        // check fails instead of throwing.
        return String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A null toast skips the wait, for taps whose result is a started screen or a dialog rather
     * than a toast.
     */
    private static void click(Activity activity, int id, String toast) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (toast != null) Backend.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fails here if the row starts a different screen than expected, before that screen is built.
     */
    private Activity open(int row, Class<? extends Activity> screen) throws Exception {
        click(info, row, null);
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theProfileShowsThePhoneVersionAndCopyrightAndTheNewAvatarAfterUpload() throws Exception {
        // the profile and the copyright come from two requests, answered in either order
        Backend.waitFor(() -> text(info, R.id.tv_banquan).equals("Copyright © 智慧社区 版权所有"));
        Backend.waitFor(() -> user.get("phone").equals(text(info, R.id.tv_phone)));
        // no avatar yet: the layout's picture stays
        assertNotNull(((ImageView) info.findViewById(R.id.civ_photo)).getDrawable());
        // The version text is expected exactly as shown.
        assertEquals("app version 1.0", text(info, R.id.tv_version));

        // On this screen the avatar is picked from rl_civ_photo, not from the default upload
        // button.
        Screens.attachPhoto(info, R.id.rl_civ_photo, PHOTO);
        Backend.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user map is read only after the success toast, so the avatar address comes from what
        // the upload stored in it.
        String url = (String) user.get("headimgurl");
        assertTrue(url.endsWith(".jpg"));
        Backend.waitFor(() -> picture(info.findViewById(R.id.civ_photo)).contains(url));

        click(info, R.id.rl_check_version, "当前已是最新版本");
        click(info, R.id.tv_yinsixieyi, null);
        Intent page = shadowOf(info).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("智慧社区隐私协议", page.getStringExtra("title"));
        // The privacy row opens the web screen with its title and an address that ends in the
        // article id 33.
        assertTrue(page.getStringExtra("url").endsWith("articleDetail.html?id=33"));
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldOneAndThenOnlyTheNewOneLogsIn() throws Exception {
        Activity screen = open(R.id.rl_pass_logo, ChangeLoginPwdActivity.class);
        // The refusals come in a fixed order: the old password missing, then the two new entries
        // differing, then the old password wrong on the server.
        click(screen, R.id.tv_submit, "请输入旧密码");
        ((EditText) screen.findViewById(R.id.et_pwd_old)).setText("000000");
        ((EditText) screen.findViewById(R.id.et_pwd_new)).setText("abcdef");
        ((EditText) screen.findViewById(R.id.et_pwd_new_again)).setText("abcdeg");
        click(screen, R.id.tv_submit, "新密码两次输入不一致");
        ((EditText) screen.findViewById(R.id.et_pwd_new_again)).setText("abcdef");
        // Only once both new entries match does the old password reach the server, which refuses
        // 000000.
        click(screen, R.id.tv_submit, "原密码错误");

        ((EditText) screen.findViewById(R.id.et_pwd_old)).setText("123456");
        // With the right old password there is no toast. Success shows as an alert, and its
        // positive button closes the screen.
        click(screen, R.id.tv_submit, null);
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // After the change, the old password fails and the new one succeeds, both checked through
        // the app's own login request.
        assertFalse(UserinServer.Builder.getServer().login((String) user.get("phone"), "123456").toBlocking().first().isSuccess());
        assertTrue(UserinServer.Builder.getServer().login((String) user.get("phone"), "abcdef").toBlocking().first().isSuccess());
    }

    @Test
    public void theRealNameCheckNeedsEveryFieldAndBothPhotosAndIsLockedOnceHandedIn() throws Exception {
        Activity screen = open(R.id.rl_smrz, RealNameAuthActivity.class);
        // The order of checks is name, then ID number, then photos. The phone is filled here so
        // that it can be checked on the locked screen later.
        click(screen, R.id.tv_submit, "请输入真实姓名");
        ((EditText) screen.findViewById(R.id.et_lxr)).setText("王小明");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13600000999");
        click(screen, R.id.tv_submit, "请输入身份证号");
        ((EditText) screen.findViewById(R.id.et_phone_code)).setText("330102199001011234");
        click(screen, R.id.tv_submit, "请按要求上传图片");
        // The front photo is picked and shown on iv_sfz_zm. The back photo is picked from
        // tv_sfz_fm but shown on iv_sfz_fm.
        Screens.attachPhoto(screen, R.id.iv_sfz_zm, PHOTO);
        Backend.waitFor(() -> picture(screen.findViewById(R.id.iv_sfz_zm)).contains("/uploads/"));
        // One photo is not enough, so the same refusal repeats.
        click(screen, R.id.tv_submit, "请按要求上传图片");
        Screens.attachPhoto(screen, R.id.tv_sfz_fm, PHOTO);
        Backend.waitFor(() -> picture(screen.findViewById(R.id.iv_sfz_fm)).contains("/uploads/"));
        click(screen, R.id.tv_submit, "提交成功");
        assertTrue(screen.isFinishing());
        // The stored row keeps the ID number as it was typed.
        Map<String, Object> real = store.find("user_reals", "user_id", user.get("id"));
        assertEquals("330102199001011234", real.get("id_no"));

        // A fresh screen loads the saved check: the fields are filled, submit is hidden, the ID
        // field can no longer take focus, and the back photo shows the address stored as id_img2.
        Activity again = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        Backend.waitFor(() -> text(again, R.id.et_lxr).equals("王小明"));
        assertEquals("13600000999", text(again, R.id.et_phone));
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
        assertFalse(again.findViewById(R.id.et_phone_code).isFocusable());
        assertTrue(picture(again.findViewById(R.id.iv_sfz_fm)).contains((String) real.get("id_img2")));
    }
}
