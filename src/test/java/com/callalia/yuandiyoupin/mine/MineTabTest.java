/*
 * Checks the mine screen both as a tab of the launcher screen and on its own as MeActivity. It
 * covers the user's profile and compound details, and which entries show for a resident compared
 * with a staff member. It also covers where each entry leads, the login and estate prompts shown
 * to a guest, and logging out. The static helpers look up views inside the MineFragment, and
 * MineScreensTest reuses mineTab, text and open. Each test makes a new user, and logInTo gives
 * that user a room and logs in before any screen is built.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.logo.LoginActivity;
import com.callalia.yuandiyoupin.core.ui.mine.AboutUsActivity;
import com.callalia.yuandiyoupin.core.ui.mine.GongGuanActivity;
import com.callalia.yuandiyoupin.core.ui.mine.HuanWuWeiActivity;
import com.callalia.yuandiyoupin.core.ui.mine.MeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.MineFragment;
import com.callalia.yuandiyoupin.core.ui.mine.OwnersCommitteeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.car.MyCarActivity;
import com.callalia.yuandiyoupin.core.ui.mine.community.CommunityCenterActivity;
import com.callalia.yuandiyoupin.core.ui.mine.complaint.MyComplaintActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.MyEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.PropertyCenterActivity;
import com.callalia.yuandiyoupin.core.ui.mine.repair.MyRepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.response.MyResponseActivity;
import com.callalia.yuandiyoupin.core.ui.mine.user.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

/** The mine tab of the launcher screen, and the same screen on its own (MeActivity). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Created fresh in setUp and not logged in until logInTo or Backend.logIn runs.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        user = Backend.newUser();
    }

    /** Logs the user in with a room in the compound, picked as the home screen picks it. */
    private void logInTo(String communityId) {
        Backend.addRoom(user, communityId);
        Backend.logIn(user);
        // Sets the community directly, so the screen does not depend on how the home screen would
        // choose among the user's rooms.
        UserManager.getInstance().setCommunityId(communityId);
    }

    /** The launcher screen with the mine tab picked, once the user's profile has arrived. */
    static MainActivity mineTab(String nickname) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile arrives asynchronously, and the nickname shown in tv_phone signals that it
        // has loaded.
        Backend.waitFor(() -> nickname.equals(text(main, R.id.tv_phone)));
        return main;
    }

    /** The mine screen's view (the screen's base frame has ids of its own, such as rl_title). */
    static View view(FragmentActivity activity, int id) {
        // Takes the first MineFragment, which works for both MainActivity and MeActivity because
        // both are FragmentActivity.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return fragment.getView().findViewById(id);
        }
        throw new AssertionError("no mine screen");
    }

    static String text(FragmentActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    private static boolean shown(FragmentActivity activity, int id) {
        return view(activity, id).getVisibility() == View.VISIBLE;
    }

    /** Clicks the entry and answers the screen it started. */
    static Intent open(FragmentActivity activity, int id) {
        // Returns null when the click starts nothing, so opens would then fail with a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void opens(FragmentActivity activity, int id, Class<?> screen) {
        assertEquals(screen.getName(), open(activity, id).getComponent().getClassName());
    }

    @Test
    public void theMineTabShowsTheUserAndTheCompoundsRolesAndEachEntryOpensItsScreen() throws Exception {
        logInTo("101");
        MainActivity main = mineTab((String) user.get("nickname"));
        assertEquals("阳光物业服务有限公司", text(main, R.id.tv_wuye_name));
        assertEquals("4星物业", text(main, R.id.tv_estate));
        assertTrue(shown(main, R.id.tv_owners_committee));
        assertTrue(shown(main, R.id.tv_huanwuwei));
        assertTrue(shown(main, R.id.tv_community_center));
        // For a resident, the property centre, the app name and the frame's title bar stay hidden
        // inside the tab.
        assertFalse(shown(main, R.id.tv_property_center));
        assertFalse(shown(main, R.id.tv_app_name));
        assertFalse(shown(main, R.id.rl_title));
        // The status "1" is read from UserManager once the profile has loaded.
        assertEquals("1", UserManager.getInstance().getIsStatus());

        opens(main, R.id.ll_estate, MyEstateAcyivity.class);
        opens(main, R.id.ll_repair, MyRepairActivity.class);
        opens(main, R.id.ll_fanying, MyResponseActivity.class);
        opens(main, R.id.ll_toushu, MyComplaintActivity.class);
        opens(main, R.id.tv_my_car, MyCarActivity.class);
        opens(main, R.id.tv_owners_committee, OwnersCommitteeActivity.class);
        opens(main, R.id.tv_user_info, UserInfoActivity.class);
        opens(main, R.id.tv_ggzh, GongGuanActivity.class);
        opens(main, R.id.tv_property_phone, AboutUsActivity.class);
        // Compound 101's centre id "11" is passed as "id" to the community centre and as "shequId"
        // to the sanitation team.
        assertEquals("11", open(main, R.id.tv_community_center).getStringExtra("id"));
        assertEquals("11", open(main, R.id.tv_huanwuwei).getStringExtra("shequId"));
    }

    @Test
    public void aStaffMemberSeesThePropertyCentreAndTheCompoundsOwnApp() throws Exception {
        // Setting is_wuye to the compound's id before logging in makes this user a staff member of
        // compound 102.
        user.put("is_wuye", "102");
        logInTo("102");
        MainActivity main = mineTab((String) user.get("nickname"));
        assertTrue(shown(main, R.id.tv_property_center));
        assertEquals("翠苑管家", text(main, R.id.tv_app_name));
        assertFalse(shown(main, R.id.tv_owners_committee));
        assertEquals("102", UserManager.getInstance().getIsWuYe());
        opens(main, R.id.tv_property_center, PropertyCenterActivity.class);
    }

    @Test
    public void theContactEntriesAskForALoginAndThenForAnEstate() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for UserManager's getMessage1 to be filled before the tab is used.
        Backend.waitFor(() -> !UserManager.getInstance().getMessage1().isEmpty());
        main.findViewById(R.id.rb_mine).performClick();
        // Without a logged-in user, the contact entry leads to LoginActivity.
        opens(main, R.id.tv_property_phone, LoginActivity.class);

        // This user is logged in but has no room, because logInTo is not used, so the next entry
        // asks to bind an estate.
        Backend.logIn(user);
        // The intent is ignored here; what matters is the dialog this click shows.
        open(main, R.id.iv_kefu);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有绑定房产，是否前往绑定？", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddEstateAcyivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutClearsTheUserAndStartsTheAppAfresh() throws Exception {
        logInTo("101");
        MainActivity main = mineTab((String) user.get("nickname"));
        open(main, R.id.tv_logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.getInstance().isLogin());
        // After logout the user id falls back to "0", and the launcher screen restarts itself and
        // finishes.
        assertEquals("0", UserManager.getInstance().getUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void meActivityShowsTheMineScreenWithABackButtonThatClosesIt() throws Exception {
        logInTo("101");
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        Backend.waitFor(() -> user.get("nickname").equals(text(me, R.id.tv_phone)));
        // On its own the screen shows its title bar, which stays hidden inside the launcher's tab.
        assertTrue(shown(me, R.id.rl_title));
        open(me, R.id.iv_back2);
        assertTrue(me.isFinishing());
    }
}
