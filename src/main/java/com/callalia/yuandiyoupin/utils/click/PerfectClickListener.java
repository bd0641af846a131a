package com.callalia.yuandiyoupin.utils.click;

import android.view.View;

/**
 * Click listener that ignores a click within a second of the one before.
 */
public abstract class PerfectClickListener implements View.OnClickListener {
    /**
     * Each listener has its own guard, so clicks on views with separate listeners never block each
     * other.
     */
    private final DoubleClickGuard guard = new DoubleClickGuard();

    @Override
    public void onClick(View v) {
        if (guard.pass()) onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
