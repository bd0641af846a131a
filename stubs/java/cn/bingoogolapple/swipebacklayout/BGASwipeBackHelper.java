/*
 * Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (cn.bingoogolapple.swipebacklayout), which
 * no registry here serves: a drag from the left edge across a third of the screen closes the
 * activity, and the transitions are left to subclasses.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.view.MotionEvent;

public class BGASwipeBackHelper {
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;
    private final Delegate delegate;
    private float downX = -1;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    /** Watches a touch; answers true when it ended a swipe back. */
    public boolean onTouchEvent(MotionEvent event) {
        if (!delegate.isSupportSwipeBack()) return false;
        float edge = 24 * activity.getResources().getDisplayMetrics().density;
        int width = activity.getWindow().getDecorView().getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX() <= edge ? event.getX() : -1;
                return false;
            case MotionEvent.ACTION_UP:
                boolean swiped = downX >= 0 && event.getX() - downX > width / 3f;
                downX = -1;
                if (swiped) delegate.onSwipeBackLayoutExecuted();
                return swiped;
            default:
                return false;
        }
    }

    /** Closes the activity with the backward transition. */
    public void backward() {
        activity.finish();
        executeBackwardAnim();
    }

    /** Closes the activity with the swipe-back transition. */
    public void swipeBackward() {
        activity.finish();
        executeSwipeBackAnim();
    }

    /**
     * Empty here, so no transition plays; the library's version plays its slide animation through
     * overridePendingTransition.
     */
    public void executeForwardAnim() {
    }

    public void executeBackwardAnim() {
    }

    public void executeSwipeBackAnim() {
    }
}
