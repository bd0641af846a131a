package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;

import com.yalantis.ucrop.UCrop;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import rx.Observable;

/** Helpers for this area's tests: texts and taps in a view tree, photos, and a request sent as the app sends it. */
final class Screens {
    /** Whether a text view in the tree shows the text. */
    static boolean shows(View view, String text) {
        // Depth-first search. A null text compares as "null", never as an empty match.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Adds a photo as the user does: the upload button, the permissions granted, the chooser's
     * gallery entry, then the gallery's and the crop's answers.
     */
    static void attachPhoto(Activity activity, byte[] photo) throws Exception {
        attachPhoto(activity, R.id.iv_upload, photo);
    }

    /** The same, from the view that picks the photo. */
    static void attachPhoto(Activity activity, int picker, byte[] photo) throws Exception {
        // Granted before the tap, so the picker goes straight to its chooser instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs pending main-thread work so an earlier click on this screen does not swallow this
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(picker).performClick();
        // The chooser dialog shows only after the click is handled, so a stale dialog must not be
        // read.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选取");
        // The nanoTime suffix keeps two photos in one test in separate files.
        File file = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        Files.write(file.toPath(), photo);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Read only after the gallery result, since the app starts the crop in answer to it. The
        // crop output is the same file, so the uploaded bytes are the photo's.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file)));
    }

    /** Clicks the view in the tree that shows the text. */
    static boolean click(View view, String text) {
        // Only a view whose click is handled ends the search. A matching view without a listener
        // returns false, and the search goes on.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Sends the request through the app's own server interface and waits for its answer. */
    static <T> T call(Observable<? extends BaseObjResult<T>> request) {
        // Blocks for the first answer and fails the test with the server's message if it is not a
        // success.
        BaseObjResult<T> result = request.toBlocking().first();
        assertTrue(result.getMsg(), result.isSuccess());
        return result.getData();
    }
}
