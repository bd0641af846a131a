package com.callalia.yuandiyoupin.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.home.HomeGoodsAdapter;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.home.HomeFragment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Helpers for the home's tests: the home as the launcher opens it, taps. */
final class Rows {
    /** Taps the view as a user does, a while after any tap before. */
    static void tap(View view) {
        // A second of main-looper time passes before each click, so taps are never closer than a
        // second. The idle afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen of the intent as the system would. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so an intent without an explicit component
        // fails here.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** The launcher's screen, once the home's first reply has arrived. */
    static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait needs both the header and at least one icon, so header and icon rows can be
        // used at once.
        Backend.waitFor(() -> ((HomeGoodsAdapter) home(main).<RecyclerView>findViewById(R.id.list_content).getAdapter()).getHeaderLayout() != null
                && ((RecyclerView) header(main).findViewById(R.id.list_fl)).getAdapter().getItemCount() > 0);
        return main;
    }

    static View home(MainActivity main) {
        // The home is found by fragment type. Without one, the test fails with an AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) return fragment.getView();
        }
        throw new AssertionError("no home tab");
    }

    /** The home's header row, which holds its banner, icons, links and tags. */
    static View header(MainActivity main) {
        return ((HomeGoodsAdapter) ((RecyclerView) home(main).findViewById(R.id.list_content)).getAdapter()).getHeaderLayout();
    }
}
