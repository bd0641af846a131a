/*
 * Robolectric tests that tap every icon and check the screen each opens. An icon of type "1" opens
 * a bulletin list, type "3" opens all features, and any other type opens the screen its jump_id
 * indexes in SCREENS. After each recorded tap, the test waits until the server's icon_history ends
 * with that icon. The list used mirrors the order expected in the all-features recent list: open()
 * removes an id and appends it, so a repeated icon moves to the end and appears once. The user
 * field is set in the first test and read by open() to find that user's history rows.
 */
package com.callalia.yuandiyoupin.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.home.ShopZhuanQuAdapter;
import com.callalia.yuandiyoupin.core.bean.home.CatelistBean;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.home.AllFeaturesActivity;
import com.callalia.yuandiyoupin.core.ui.home.MaintenanceFundsActivity;
import com.callalia.yuandiyoupin.core.ui.home.PropertyAffairsActivity;
import com.callalia.yuandiyoupin.core.ui.home.SmartQueryActivity;
import com.callalia.yuandiyoupin.core.ui.home.bulletin.BulletinActivity;
import com.callalia.yuandiyoupin.core.ui.life.LifeActivity;
import com.callalia.yuandiyoupin.core.ui.logo.LoginActivity;
import com.callalia.yuandiyoupin.core.ui.mine.MeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.MyEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.repair.RepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.response.ResponseActivity;
import com.callalia.yuandiyoupin.core.ui.vip.PrivilegeCardActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class IconsTest {
    /** The screen of each jump_id (type "1": a bulletin list, "3": all features). */
    private static final Class<?>[] SCREENS = {null, LifeActivity.class, PrivilegeCardActivity.class, PropertyAffairsActivity.class,
            RepairActivity.class, ResponseActivity.class, MeActivity.class, SmartQueryActivity.class, MyEstateAcyivity.class,
            MaintenanceFundsActivity.class};

    /**
     * Its store is read for the icons table and for the history of taps.
     */
    private BackendServer server;
    /**
     * Set only in the first test; open() reads its id.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @Test
    public void eachIconOpensItsScreenAndAllFeaturesShowsTheRecentlyUsedFirst() throws Exception {
        user = Backend.newUser();
        Backend.addRoom(user, "101");
        Backend.logIn(user);
        MainActivity main = Rows.main();
        RecyclerView homeIcons = Rows.header(main).findViewById(R.id.list_fl);
        List<String> used = new ArrayList<>();
        // Set when a home icon opens the all-features screen; the later steps rely on the home
        // icons including one of type "3".
        ActivityController<Activity> allFeatures = null;
        for (int i = 0; i < homeIcons.getAdapter().getItemCount(); i++) {
            Intent opened = open(main, homeIcons, i, used);
            // The all-features intent is built into an activity, kept for the checks after the
            // loop.
            if (opened.getComponent().getClassName().equals(AllFeaturesActivity.class.getName())) allFeatures = Rows.start(opened);
        }

        Activity all = allFeatures.get();
        RecyclerView recent = all.findViewById(R.id.list_zuijin);
        RecyclerView allIcons = all.findViewById(R.id.list_quanbu);
        // The full list is ready once it holds every icon in the table.
        Backend.waitFor(() -> allIcons.getAdapter().getItemCount() == server.store.table("icons").size());
        for (int i = 0; i < allIcons.getAdapter().getItemCount(); i++) {
            String id = ((ShopZhuanQuAdapter) allIcons.getAdapter()).getItem(i).getId();
            // Only icons not shown on the home are tapped here, so across both loops each icon is
            // tapped once.
            if (server.store.find("icons", "id", id).get("is_index").equals("0")) open(all, allIcons, i, used);
        }
        // back on the screen: the icons used, the last first, each once (the all-features icon is not recorded)
        allFeatures.pause().resume();
        ShopZhuanQuAdapter recentIcons = (ShopZhuanQuAdapter) recent.getAdapter();
        Backend.waitFor(() -> recentIcons.getData().size() == used.size());
        // The recent list is used reversed: with used [a, b, c], the rows read c, b, a.
        for (int i = 0; i < used.size(); i++) assertEquals(used.get(used.size() - 1 - i), recentIcons.getItem(i).getIcon_type_id());
        // a recently used icon opens its screen too, and comes first again
        open(all, recent, used.size() - 1, used);
        // back again, a recent icon tapped before the list comes back
        View stale = Backend.row(recent, 0);
        allFeatures.pause().resume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        stale.performClick();
        Backend.waitFor(() -> recentIcons.getData().size() == used.size());
    }

    @Test
    public void aLoggedOutTapLeadsToLogin() throws Exception {
        // No user is logged in by this test.
        MainActivity main = Rows.main();
        RecyclerView homeIcons = Rows.header(main).findViewById(R.id.list_fl);
        Rows.tap(Backend.row(homeIcons, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the icon and checks the screen it opens, noting it when recorded; answers the intent. */
    private Intent open(Activity activity, RecyclerView icons, int position, List<String> used) throws Exception {
        // The icon's data are read before the tap.
        CatelistBean icon = ((ShopZhuanQuAdapter) icons.getAdapter()).getItem(position);
        Rows.tap(Backend.row(icons, position));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Recent icons carry icon_type_id; when it is null, the icon's id stands for it in used
        // and in the history check.
        String iconId = icon.getIcon_type_id() == null ? icon.getId() : icon.getIcon_type_id();
        // Type "1" opens the bulletin list titled with the icon's name, with the jump_id passed as
        // cat_id.
        if (icon.getType().equals("1")) {
            assertEquals(BulletinActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(icon.getName(), opened.getStringExtra("title"));
            assertEquals(icon.getJump_id(), opened.getStringExtra("cat_id"));
        } else if (icon.getType().equals("3")) {
            assertEquals(AllFeaturesActivity.class.getName(), opened.getComponent().getClassName());
            return opened;
        } else {
            // The jump_id is parsed as an index into SCREENS, so "4" expects the repair screen.
            assertEquals(SCREENS[Integer.parseInt(icon.getJump_id())].getName(), opened.getComponent().getClassName());
        }
        // Remove then add moves an id already present to the end, so used holds each icon once,
        // the latest last.
        used.remove(iconId);
        used.add(iconId);
        // recorded as the last used
        Backend.waitFor(() -> {
            List<Map<String, Object>> history = server.store.where("icon_history", "user_id", user.get("id"));
            return !history.isEmpty() && history.get(history.size() - 1).get("icon_type_id").equals(iconId);
        });
        return opened;
    }
}
