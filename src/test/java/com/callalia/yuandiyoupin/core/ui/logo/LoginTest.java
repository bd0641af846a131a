package com.callalia.yuandiyoupin.core.ui.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void aRegisteredUserLogsInWithPassword() throws Exception {
        Map<String, Object> user = Backend.newUser();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText((String) user.get("phone"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        assertTrue(activity.findViewById(R.id.btn_login).isSelected());
        activity.findViewById(R.id.btn_login).performClick();
        Backend.waitFor(activity::isFinishing);
        UserManager userManager = UserManager.getInstance();
        assertTrue(userManager.isLogin());
        assertEquals(user.get("id"), userManager.getUserId());
        assertEquals(user.get("phone"), userManager.getPhone());
        assertEquals("", userManager.getHeadImgUrl());
    }
}
