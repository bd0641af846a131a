/*
 * Keeps one shared loader that hands each path or url to Glide, which loads it into the given view
 * and ties the request to that view's lifecycle.
 */
package com.callalia.customeview.picturepreview.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The preview's loader: Glide loads each picture.
 */
public class ImageLoaderImpl implements ImageLoader {
    private static ImageLoaderImpl instance;

    /**
     * The method is synchronized, so two threads calling it at once still get the same single
     * instance.
     */
    public static synchronized ImageLoaderImpl getInstance() {
        if (instance == null) {
            instance = new ImageLoaderImpl();
        }
        return instance;
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(imageView).load(path).into(imageView);
    }
}
