package com.callalia.yuandiyoupin.utils.click;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * List item click listener that ignores a click within a second of the one before.
 */
public abstract class PerfectItemClickListener implements OnItemClickListener {
    /**
     * The guard is per listener, not per row: a click on any row within a second of the last click
     * let through is dropped.
     */
    private final DoubleClickGuard guard = new DoubleClickGuard();

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (guard.pass()) onNoDoubleClick(adapter, view, position);
    }

    protected abstract void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
