/*
 * Stand-in for RxTool's RxActivityTool (com.vondear.rxtool): only the member the app calls. The
 * app's open activities are followed through the Application's lifecycle callbacks, which
 * RxTool.init registers.
 */
package com.vondear.rxtool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RxActivityTool {
    private static final List<Activity> activities = new ArrayList<>();

    static void track(Application application) {
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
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
        });
    }

    /** Opens the goal screen and finishes every screen the app has open. */
    public static void skipActivityAndFinishAll(Context context, Class<?> goal) {
        context.startActivity(new Intent(context, goal));
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
