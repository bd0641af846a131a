package com.callalia.yuandiyoupin.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from their urls into image views.
 */
public class ImageLoadUitls {
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** A round picture, as avatars are shown. */
    public static void loadHeaderImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }
}
