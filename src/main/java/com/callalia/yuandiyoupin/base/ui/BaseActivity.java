/*
 * Builds a shared base screen for subclasses. onCreate inflates a base layout holding a title bar,
 * right-side text and image slots, a content area and a loading overlay, and setContentView later
 * nests each subclass layout inside that base layout. Screens are locked to portrait and get a
 * status bar with dark icons. Helpers cover the title with a back button, the loading overlay,
 * starting activities and reading serializable extras. RxJava subscriptions are collected in one
 * composite and unsubscribed together in onDestroy. super.onCreate must run before setContentView,
 * because the base layout is built there.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends SwipeBackActivity
{
    /**
     * Created on the first non-null addSubscription call and shared by removeSubscription and
     * onDestroy; it stays null if nothing is ever added.
     */
    private CompositeSubscription mCompositeSubscription;
    protected TextView tvRight;
    protected ImageView ivRight;
    private RelativeLayout rlLoading;
    private AVLoadingIndicatorView aviLoadingView;
    protected View baseView;
    protected View contentView;
    protected Context mContext;

    @Override
    protected void onStart()
    {
        super.onStart();
        mContext = this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must be set before any touch reaches the base view, because the touch listener casts
        // mContext to Activity.
        mContext = this;
        //加载辅助视图
        initBaseViews();
        // Runs for every screen after the base views exist; a subclass can call
        // setStatusBarLightMode again with another colour.
        setStatusBarLightMode(getResources().getColor(R.color.black));
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID)
    {
        //获取子类的内容栏
        contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout content = baseView.findViewById(R.id.rl_content);
        contentView.setLayoutParams(layoutParams);

        // Each call adds another child to rl_content rather than replacing the previous one.
        content.addView(contentView);

        // The window shows baseView, so findViewById on the activity reaches both the base views
        // and the subclass views.
        super.setContentView(baseView);
    }

    private void initBaseViews()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        baseView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false);
        tvRight = baseView.findViewById(R.id.tv_right);
        ivRight = baseView.findViewById(R.id.iv_right);
        rlLoading = baseView.findViewById(R.id.rl_loading);
        aviLoadingView = baseView.findViewById(R.id.avi_loading_view);
        userIvStatus(true);
        // Consumes touches that reach the base view without being handled by a child and hides the
        // soft keyboard, so tapping empty space dismisses it.
        baseView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                return true;
            }
        });
    }

    protected void setTitle(String title)
    {
        // The title bar is only shown once setTitle is called; its back icon finishes the
        // activity.
        baseView.findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        TextView tvTitle = baseView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        baseView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    protected void userIvStatus(boolean isUser)
    {
        if (isUser)
            StatusBarUtils.setStatusHeight(baseView.findViewById(R.id.rl_title));

    }

    public void showLoadingView()
    {
        // The indicator animation and its overlay container are toggled together; hideLoadingView
        // reverses both.
        aviLoadingView.show();
        rlLoading.setVisibility(View.VISIBLE);
    }


    public void hideLoadingView()
    {
        aviLoadingView.hide();
        rlLoading.setVisibility(View.GONE);
    }

    protected void toActivity(Class c)
    {
        Intent intent = new Intent(mContext, c);
        startActivity(intent);
    }

    protected void toActivity(Class c, Bundle bundle)
    {
        Intent intent = new Intent(mContext, c);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void addSubscription(Subscription subscription)
    {
        if (subscription == null)
        {
            return;
        }

        if (mCompositeSubscription == null)
        {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void removeSubscription()
    {
        // Skipped when nothing was ever added or the composite is empty. After unsubscribe the
        // composite stays unsubscribed, so in RxJava 1 any subscription added through
        // addSubscription afterwards is unsubscribed at once.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
        {
            mCompositeSubscription.unsubscribe();
        }
    }

    public <T extends Serializable> T getSerializableExtra(String name)
    {
        return getSerializableExtra(name, null);
    }

    public <T extends Serializable> T getSerializableExtra(String name, T defaultValue)
    {
        // Returns defaultValue when the extra is absent or stored as null; because the cast is
        // unchecked, a value of another type fails with ClassCastException where the caller
        // assigns it.
        if (getIntent().hasExtra(name) && getIntent().getSerializableExtra(name) != null)
            return (T) getIntent().getSerializableExtra(name);
        return defaultValue;
    }


    /**
     * 设置状态栏字体图标为深色
     *
     * @param color 状态栏颜色
     */
    public void setStatusBarLightMode(int color)
    {
        // API 23 is the first level with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; older versions fall back
        // to two vendor-specific RxBarTool calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(color);
        }
        else
        {
            RxBarTool.MIUISetStatusBarLightMode(getWindow(), true);
            RxBarTool.FlymeSetStatusBarLightMode(getWindow(), true);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
        {
            mCompositeSubscription.unsubscribe();
        }
    }
}
