/*
 * Narrows BaseObjSubscriber's data type to a list of T. Each constructor passes the screen or
 * refresh layout straight on, and the no-argument one sets neither.
 */
package com.callalia.yuandiyoupin.base.http;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * BaseObjSubscriber for answers whose data is a list (BaseListResult).
 */
public abstract class BaseListSubscriber<T> extends BaseObjSubscriber<List<T>> {
    public BaseListSubscriber() {
    }

    public BaseListSubscriber(Context context) {
        super(context);
    }

    public BaseListSubscriber(SmartRefreshLayout refresh) {
        super(refresh);
    }
}
