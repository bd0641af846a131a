/*
 * Extends the swipe-back helper so that its three transition hooks apply the app's own enter and
 * exit animation pairs to the activity passed at construction. The static versions apply the same
 * pairs to any activity.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.app.Activity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.callalia.yuandiyoupin.R;

public class MySwipeBackHelper extends BGASwipeBackHelper
{

    private Activity mActivity = null;


    public MySwipeBackHelper(Activity activity, Delegate swipeBackDelegate)
    {
        super(activity, swipeBackDelegate);
        this.mActivity = activity;
    }

    @Override
    public void executeForwardAnim()
    {
        executeForwardAnim(mActivity);
    }

    @Override
    public void executeBackwardAnim()
    {
        executeBackwardAnim(mActivity);
    }

    @Override
    public void executeSwipeBackAnim()
    {
        executeSwipeBackAnim(mActivity);
    }


    /**
     * overridePendingTransition only takes effect when called right after startActivity or finish,
     * so these must be invoked at that point.
     */
    public static void executeForwardAnim(Activity joinedActivity)
    {
        joinedActivity.overridePendingTransition(R.anim.activity_forward_enter,
                R.anim.activity_forward_exit);
    }


    public static void executeBackwardAnim(Activity joinedActivity)
    {
        joinedActivity.overridePendingTransition(R.anim.activity_backward_enter,
                R.anim.activity_backward_exit);
    }


    public static void executeSwipeBackAnim(Activity joinedActivity)
    {
        joinedActivity.overridePendingTransition(R.anim.activity_swipeback_enter,
                R.anim.activity_swipeback_exit);
    }


}
