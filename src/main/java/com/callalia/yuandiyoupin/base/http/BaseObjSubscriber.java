package com.callalia.yuandiyoupin.base.http;

import android.content.Context;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.http.utils.LogUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rx.Subscriber;

/**
 * Hands a successful answer's data to handleSuccess and a failed one's message to handleFail.
 * Given a screen, it shows the screen's loading view while the call runs; given a refresh layout,
 * it ends the refresh and the load more either way.
 */
public abstract class BaseObjSubscriber<T> extends Subscriber<BaseObjResult<T>> {
    private Context mContext;
    private SmartRefreshLayout refresh;

    public BaseObjSubscriber() {
    }

    public BaseObjSubscriber(Context context) {
        this.mContext = context;
    }

    public BaseObjSubscriber(SmartRefreshLayout refresh) {
        this.refresh = refresh;
    }

    @Override
    public void onStart() {
        // Only a BaseActivity has a loading view; any other context shows nothing.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoadingView();
        }
    }

    @Override
    public void onNext(BaseObjResult<T> result) {
        // Loading ends first, so a loading view that a handler starts for a follow-up call isn't
        // hidden straight after.
        finish();
        if (result != null && result.isSuccess()) {
            handleSuccess(result.getData());
        } else {
            // A null answer gets a fixed message instead of msg.
            handleFail(result == null ? "服务器无响应" : result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(String.valueOf(e));
        // Errors end loading and refreshing just as answers do, then report a network message.
        finish();
        handleFail("网络连接失败，请稍后再试");
    }

    /**
     * Nothing is left to do, because finish already ran in onNext or onError.
     */
    @Override
    public void onCompleted() {
    }

    public abstract void handleSuccess(T t);

    /**
     * Override to handle failures in place of the default toast.
     */
    public void handleFail(String message) {
        ToastUtils.showShortSafe(message);
    }

    private void finish() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideLoadingView();
        }
        if (refresh != null) {
            // Both are ended, since this can't tell whether a refresh or a load more started the
            // call.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }
}
