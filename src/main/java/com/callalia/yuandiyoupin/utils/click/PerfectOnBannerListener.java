package com.callalia.yuandiyoupin.utils.click;

import com.youth.banner.listener.OnBannerListener;

/**
 * Banner click listener that ignores a click within a second of the one before.
 */
public abstract class PerfectOnBannerListener implements OnBannerListener<Object> {
    private final DoubleClickGuard guard = new DoubleClickGuard();

    @Override
    public void OnBannerClick(Object data, int position) {
        // One guard covers every banner page, so a click on another page within the second is
        // dropped too.
        if (guard.pass()) onNoDoubleClick(data, position);
    }

    protected abstract void onNoDoubleClick(Object data, int position);
}
