package com.callalia.yuandiyoupin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.home.HomeFragment;
import com.callalia.yuandiyoupin.core.ui.life.LifeFragment;
import com.callalia.yuandiyoupin.core.ui.mine.MineFragment;
import com.callalia.yuandiyoupin.core.ui.question.QuestionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTabsTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void startedAsTheLauncherStartsItEachTabShowsItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        int[] tabs = {R.id.rb_life, R.id.rb_question, R.id.rb_mine, R.id.rb_home};
        Class<?>[] screens = {LifeFragment.class, QuestionFragment.class, MineFragment.class, HomeFragment.class};
        assertEquals(HomeFragment.class, shown(main).getClass());
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shown(main).getClass());
        }
    }

    /** The one tab's screen that shows. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView().isShown()) {
                assertTrue("two screens show", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }
}
