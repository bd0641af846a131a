/*
 * Inflates the layout resource returned by setContent for each subclass fragment. Also keeps the
 * same RxJava bookkeeping as the base activity: subscriptions are collected lazily in one
 * composite and unsubscribed together on removeSubscription or onDestroy.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment
{
    private CompositeSubscription mCompositeSubscription;
    protected Context mContext;

    @Override
    public void onStart()
    {
        super.onStart();
        // mContext is only assigned here, so it is still null during onCreateView and any earlier
        // callback.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setContent(), container, false);
    }

    public abstract int setContent();

    protected void toActivity(Class<? extends Activity> c)
    {
        Intent intent = new Intent(getActivity(), c);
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
        // Skipped when nothing was added; once unsubscribed, the composite also unsubscribes any
        // later additions at once.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
        {
            mCompositeSubscription.unsubscribe();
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
