/*
 * Robolectric tests of the app's start, and of a failing server answer, against the backend that
 * Backend.start brings up before each test. The first test checks that the launcher intent names
 * MainActivity. It then waits on the main looper until the settings loaded at start reach
 * UserManager, and clicks each tab in turn, checking that exactly one fragment shows and that it
 * is that tab's. The second test asks for a phone code with a number the backend refuses. It
 * checks that BaseObjSubscriber passes the server's message to handleFail and that the message
 * also shows as a toast.
 */
package com.callalia.yuandiyoupin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.home.HomeFragment;
import com.callalia.yuandiyoupin.core.ui.life.LifeFragment;
import com.callalia.yuandiyoupin.core.ui.mine.MineFragment;
import com.callalia.yuandiyoupin.core.ui.question.QuestionFragment;
import com.callalia.yuandiyoupin.http.server.PuboutService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        // Repoints the three base URL properties, turns click debouncing back on and drops earlier
        // tests' screens, so each test begins as a new app would.
        Backend.start();
    }

    @Test
    public void launcherStartsMainActivityWhichLoadsTheSettingsAndEachTabShowsItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric creates the manifest's application class, so this fails if another
        // application class is configured.
        assertTrue(context instanceof MyApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start, resume and visible, so the views are attached and isShown
        // can be true.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.rb_home).isShown());
        // The settings arrive asynchronously; waitFor idles the main looper until the verify flag
        // is "1", and only then are the other two settings read.
        Backend.waitFor(() -> "1".equals(UserManager.getInstance().getIsSecondVerify()));
        assertEquals("您还没有绑定房产，是否前往绑定？", UserManager.getInstance().getMessage1());
        assertEquals("4008001234", UserManager.getInstance().getmid());

        // screens[i] is the fragment expected after clicking tabs[i]; home comes last so that
        // returning to it is checked too, after the start check below.
        int[] tabs = {R.id.rb_life, R.id.rb_question, R.id.rb_mine, R.id.rb_home};
        Class<?>[] screens = {LifeFragment.class, QuestionFragment.class, MineFragment.class, HomeFragment.class};
        assertEquals(HomeFragment.class, shown(activity).getClass());
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Runs the work the click posted, such as a committed fragment transaction, before the
            // shown fragment is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shown(activity).getClass());
        }
    }

    /** The one tab's screen that shows. */
    private static Fragment shown(MainActivity main) {
        // Stays null if no fragment shows; a second shown fragment fails the assertion.
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView().isShown()) {
                assertTrue("two screens show", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void aFailedAnswerReachesHandleFailWithTheServersMessage() throws Exception {
        // A one-element array because the anonymous subscriber can only write through a captured
        // final variable; null means no answer yet.
        String[] failure = new String[1];
        PuboutService.Builder.getServer().getPhoneCode("12345")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object o) {
                        // A success still ends the wait, so the equals assertion fails on this
                        // value instead of timing out.
                        failure[0] = "succeeded";
                    }

                    @Override
                    public void handleFail(String message) {
                        // The base handling is kept because it shows the toast checked at the end.
                        super.handleFail(message);
                        failure[0] = message;
                    }
                });
        Backend.waitFor(() -> failure[0] != null);
        assertEquals("手机号格式不正确", failure[0]);
        // The toast is waited for rather than read once, since it need not be shown by the time
        // failure[0] is set.
        Backend.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
    }
}
