/*
 * An AppCompatActivity whose edge swipe, back press and startActivity all go through one
 * MySwipeBackHelper. The helper supplies the close and open transitions, and this class, as its
 * delegate, turns swipe-back on and hears when a swipe has finished.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * Screen that closes on a swipe from the left edge or on back, and opens other screens, with the
 * app's transitions from MySwipeBackHelper.
 */
public class SwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate
{
    protected MySwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The helper is created before super.onCreate, so it already exists when the rest of
        // creation runs, including a subclass's setContentView.
        mSwipeBackHelper = new MySwipeBackHelper(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // When the helper uses the touch for a swipe, the event goes no further; otherwise it is
        // dispatched as usual.
        return mSwipeBackHelper.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void startActivity(Intent intent)
    {
        super.startActivity(intent);
        // The forward transition plays only after the new screen has been started.
        mSwipeBackHelper.executeForwardAnim();
    }

    @Override
    public boolean isSupportSwipeBack()
    {
        return true;
    }

    @Override
    public void onSwipeBackLayoutExecuted()
    {
        // The swipe has finished, so the helper closes this screen.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed()
    {
        // Back goes to the helper instead of the default finish, so it gets the same closing
        // transition.
        mSwipeBackHelper.backward();
    }
}
