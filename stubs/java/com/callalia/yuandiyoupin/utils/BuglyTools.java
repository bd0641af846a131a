/*
 * Stand-in for the app's BuglyTools, its hand-off to the update service's SDK (Bugly's upgrade
 * check), which can't be had here: a plain stand-in that never finds a newer version and says so.
 */
package com.callalia.yuandiyoupin.utils;

public class BuglyTools {
    public static BuglyTools newInstance() {
        return new BuglyTools();
    }

    /** Asks the update service for a newer version: there is none here. */
    public void checkUpgrade() {
        ToastUtils.showShortSafe("当前已是最新版本");
    }
}
