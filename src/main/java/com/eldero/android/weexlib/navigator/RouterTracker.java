package com.eldero.android.weexlib.navigator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.eldero.android.weexlib.intent.WXPageActivity;
import com.eldero.android.weexlib.intent.WebviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the module's open pages (WebviewActivity, WXPageActivity) in the order they opened, so the
 * navigator can close them: pop(url) the latest page opened for that url, pop() the latest page,
 * popAll() every page. ElderoWeex.init registers it for the application's activities.
 */
public class RouterTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * One tracker for the whole app; ElderoWeex.init registers this instance.
     */
    private static final RouterTracker INSTANCE = new RouterTracker();
    /**
     * Creation order, newest last; onActivityDestroyed removes a page however it closes, so only
     * live pages stay here.
     */
    private final List<Activity> pages = new ArrayList<>();

    public static RouterTracker getInstance() {
        return INSTANCE;
    }

    public void pop() {
        if (!pages.isEmpty()) {
            // Removed before finishing, so the later onActivityDestroyed finds nothing left to
            // remove.
            pages.remove(pages.size() - 1).finish();
        }
    }

    public void pop(String url) {
        for (int i = pages.size() - 1; i >= 0; i--) {
            // Newest page first; url must not be null. A page opened without a URL extra never
            // matches.
            if (url.equals(pages.get(i).getIntent().getStringExtra(WebviewActivity.URL))) {
                pages.remove(i).finish();
                return;
            }
        }
    }

    /**
     * Closes the pages newest first.
     */
    public void popAll() {
        while (!pages.isEmpty()) {
            pop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the module's pages are tracked; pop never closes any other screen.
        if (activity instanceof WebviewActivity || activity instanceof WXPageActivity) {
            pages.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        pages.remove(activity);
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
}
