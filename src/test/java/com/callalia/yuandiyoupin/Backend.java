package com.callalia.yuandiyoupin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.utils.click.AntiShake;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import backend.Store;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helper: the backend stand-in, started once on a free port of 127.0.0.1 with the app's three
 * base URLs pointed at it, and waiting on the main looper for its answers.
 */
public final class Backend {
    private static BackendServer server;
    private static String home;
    private static final List<Activity> screens = new ArrayList<>();

    public static synchronized BackendServer start() throws Exception {
        // Statics belong to one sandbox, so each sandbox starts its own server the first time.
        if (server == null) {
            server = new BackendServer(Store.seeded());
            // Port 0 lets the system pick a free port; start returns the one taken.
            home = "http://127.0.0.1:" + server.start(0) + "/";
        }
        // each Robolectric sandbox (a test class with its own shadows gets one) has its own server,
        // and the properties are the JVM's: point them at this sandbox's server again
        System.setProperty("url.home", home);
        System.setProperty("vip.url.home", home);
        System.setProperty("sn.url.home", home);
        // Runs on every start, not only the first, since every earlier test may leave clicks or
        // screens behind.
        enableClicks();
        letGoOfEarlierScreens();
        return server;
    }

    /**
     * A screen of an earlier test is never destroyed, so an answer to its call can still arrive
     * during a later test and write its user into the settings. Its calls are dropped as
     * destroying it would drop them (the screens' and their fragments' subscriptions).
     */
    private static void letGoOfEarlierScreens() {
        for (Activity activity : screens) {
            // Only BaseActivity and BaseFragment subscriptions are dropped; other screens' calls
            // still run.
            if (activity instanceof BaseActivity) ((BaseActivity) activity).removeSubscription();
            // The cast holds: only FragmentActivity instances are ever added.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseFragment) ((BaseFragment) fragment).removeSubscription();
            }
        }
        screens.clear();
        // Registered again on every start, since each test gets a new application.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof FragmentActivity) screens.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Statics outlive a test while Robolectric restarts the clock and empties the main looper:
     * ButterKnife's click debouncing waits for a message that a test ending right after a click
     * never runs, and AntiShake keeps the times of an earlier test's clicks. Each test starts with
     * both forgotten, as a new app would.
     */
    private static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A static field, so null stands for no instance.
        enabled.set(null, true);
        // The map is cleared in place, so AntiShake keeps using the same map.
        Field clicks = AntiShake.class.getDeclaredField("lastClickTimes");
        clicks.setAccessible(true);
        ((Map<?, ?>) clicks.get(null)).clear();
    }

    /** A new user in the stand-in (its own phone, password 123456), as registering makes one. */
    public static Map<String, Object> newUser() {
        Map<String, Object> user = new HashMap<>();
        // The phone is 13600000000 plus the users count, so with three users it is 13600000003; it
        // stays unique while no user is removed.
        user.put("phone", String.valueOf(13600000000L + server.store.table("users").size()));
        user.put("password", "123456");
        user.put("nickname", "用户" + server.store.table("users").size());
        user.put("headimgurl", "");
        user.put("is_wuye", "0");
        return server.store.insert("users", user);
    }

    /** Gives the user a room in the compound that the property has reviewed. */
    public static Map<String, Object> addRoom(Map<String, Object> user, String communityId) {
        // The community must exist in the store, or community.get throws.
        Map<String, Object> community = server.store.find("communities", "id", communityId);
        Map<String, Object> room = new HashMap<>();
        room.put("user_id", user.get("id"));
        room.put("community_id", communityId);
        room.put("community_name", community.get("name"));
        room.put("shequ_id", community.get("shequ_id"));
        room.put("street_id", community.get("street_id"));
        // "1" marks the room as reviewed.
        room.put("is_check", "1");
        return server.store.insert("rooms", room);
    }

    /** Holds the user as logged in, as LoginActivity does after a login. */
    public static void logIn(Map<String, Object> user) {
        UserManager userManager = UserManager.getInstance();
        // The casts assume the store keeps these values as strings.
        userManager.setUserId((String) user.get("id"));
        userManager.setLogin(true);
        userManager.setHeadImgUrl((String) user.get("headimgurl"));
        userManager.setPhone((String) user.get("phone"));
    }

    /** The view of the list's row, once the list holds more than the position. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter().getItemCount() > position);
        // Nothing is laid out on its own here; a fixed 1080 by 4000 pixel list creates the rows. A
        // row beyond that height has no holder, and the call below then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 30 seconds in nanoseconds, from the wall clock, since the looper clock moves only when
        // idled.
        long deadline = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            // Checked before idling again, so a condition that is already true passes at once.
            assertTrue("timed out", System.nanoTime() < deadline);
            // Idling runs the posted work; the sleep gives background threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Pulls the list down as a user does to refresh it, once the list has settled: the layout's
     * refresh listener, without its animation, so that the answer comes only when the caller waits.
     */
    public static void refresh(SmartRefreshLayout refresh) {
        // A second of looper time lets the layout finish an earlier refresh or load first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((OnRefreshListener) ReflectionHelpers.getField(refresh, "mRefreshListener")).onRefresh(refresh);
    }

    /**
     * Pulls the list up as a user does to load its next page, once the list has settled (the
     * layout ends the last load a moment after its answer); wait for the answer after.
     */
    public static void loadMore(SmartRefreshLayout refresh) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // autoLoadMore returns false when the layout will not start a load, which fails the test.
        assertTrue(refresh.autoLoadMore());
        // Another second runs the load's start, which calls the load listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
