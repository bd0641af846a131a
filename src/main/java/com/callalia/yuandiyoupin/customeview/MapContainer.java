/*
 * Wraps a map so that touches on it are not taken by an enclosing list or refresh layout. While a
 * gesture is in progress, it tells the RecyclerView not to intercept and disables the
 * SmartRefreshLayout. Both are restored when the finger lifts or the gesture is cancelled. Both
 * setters must be called before the first touch, because onInterceptTouchEvent uses the two fields
 * unconditionally.
 */
package com.callalia.yuandiyoupin.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.http.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 地图容器
 */

public class MapContainer extends RelativeLayout {

    private RecyclerView scrollView;
    private SmartRefreshLayout smartRefreshLayout ;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(RecyclerView scrollView) {
        this.scrollView = scrollView;
    }

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout){
        this.smartRefreshLayout = smartRefreshLayout ;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.e("action = "+ev.getAction());
        // While a finger is down, the list and refresh layout are kept from taking the gesture so
        // the map gets it; both are released on ACTION_UP or ACTION_CANCEL.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
            scrollView.requestDisallowInterceptTouchEvent(false);
            smartRefreshLayout.setEnabled(true);
        }else {
            scrollView.requestDisallowInterceptTouchEvent(true);
            smartRefreshLayout.setEnabled(false);
        }
        // Returning false means the container never intercepts, so the map child still receives
        // every event.
        return false;
    }

    //这儿的返回值比较重要，一定要设置为true，让下面的控件接不到MotionEvent事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
