package com.callalia.yuandiyoupin.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from their urls into image views; with no url the layout's picture stays.
 */
public class ImageLoadUitls {
    public static void loadImage(ImageView imageView, String url) {
        // Returns before Glide, so the view keeps whatever picture it showed before.
        if (TextUtils.isEmpty(url)) return;
        // Glide.with(view) ties the load to the view's lifetime.
        Glide.with(imageView).load(url).into(imageView);
    }

    /** A round picture, as avatars are shown. */
    public static void loadHeaderImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) return;
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }
}
