package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;

import rx.Observable;

/** Helpers for this area's tests: a list's rows once shown, and a request sent as the app sends it. */
final class Screens {
    /** The view of the list's row, once the list holds more than the position. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        Backend.waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    /** Whether a text view in the tree shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Sends the request through the app's own server interface and waits for its answer. */
    static <T> T call(Observable<? extends BaseObjResult<T>> request) {
        BaseObjResult<T> result = request.toBlocking().first();
        assertTrue(result.getMsg(), result.isSuccess());
        return result.getData();
    }
}
