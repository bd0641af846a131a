/*
 * Starts MainActivity from the launcher intent and lets the main looper run for about two seconds,
 * so answers from the backend named by the url properties can arrive. It then prints each shown,
 * non-empty text of the view tree, depth first, and draws the root view into a PNG. NATIVE
 * graphics mode is what makes the drawing produce real pixels. The PNG's directory comes from the
 * screenshot.dir property and defaults to target.
 */
package com.callalia.yuandiyoupin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalia.yuandiyoupin.core.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's run (start.sh), not a test: the app started as the launcher starts it,
 * against the backend that the url properties name; prints the texts the screen shows and saves
 * it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // There is no single condition that marks the screen as finished, so the loop idles a
        // fixed 200 rounds with 10 ms sleeps; answers arriving later are missing from the output.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("== the screen shows:");
        printTexts(root);
        // Sized to the root view's laid-out width and height, which setup() has already measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The directory must already exist, or FileOutputStream throws.
        File png = new File(System.getProperty("screenshot.dir", "target"), "screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png);
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, because isShown is false for every view inside
        // a hidden one.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Recursion goes child by child in order, so texts print in view tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
