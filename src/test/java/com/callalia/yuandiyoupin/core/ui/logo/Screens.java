package com.callalia.yuandiyoupin.core.ui.logo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Typing, clicking and sliding on the account screens as a user does. */
final class Screens {
    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks after a second has passed (the screens drop a repeated click within one), and lets
     * ButterKnife take clicks again.
     */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, past the permission request's bridge. */
    static Intent nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Skips screens of the permission library, which stand between the click and the real
        // target.
        while (intent != null && intent.getComponent().getClassName().startsWith("com.yanzhenjie.permission")) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Clicks and waits for the toast the click brings. */
    static void clickFor(Activity activity, int id, String toast) throws InterruptedException {
        // Clearing first stops an earlier toast with the same text from ending the wait.
        ShadowToast.reset();
        click(activity, id);
        Backend.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Loads the app's settings (second verify and SMS on) as the launcher screen does. */
    static void loadSettings() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The setting arriving as "1" shows that the launcher's settings request is done.
        Backend.waitFor(() -> "1".equals(UserManager.getInstance().getIsSecondVerify()));
    }

    /** Drags the slider check's thumb from the left end to the given share of its track. */
    static void slide(Activity activity, float share) {
        // Lets the slider dialog show and lay out before its size is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SeekBar slider = activity.getWindow().getDecorView().findViewById(R.id.sb_hua_kuai);
        float y = slider.getHeight() / 2f;
        // Track position for the share. For example, with padding 20 on each side, width 220 and
        // share 0.5, this gives 20 + 0.5 × 180 = 110.
        float to = slider.getPaddingLeft() + share * (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight());
        long time = SystemClock.uptimeMillis();
        // Presses at the start of the track, then moves and lifts 100 ms apart, as a drag does.
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, slider.getPaddingLeft(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** Logs in with phone and password on a new login screen and answers the user id held. */
    static String passwordLogin(String phone, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_password, password);
        ShadowToast.reset();
        click(activity, R.id.btn_login);
        // The wait ends on either result; null answers a refused password.
        Backend.waitFor(() -> activity.isFinishing() || "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        return activity.isFinishing() ? UserManager.getInstance().getUserId() : null;
    }
}
