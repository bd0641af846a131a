package com.callalia.customeview.picturepreview.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one picture of the preview, given by its path or url, into its view.
 */
public interface ImageLoader {
    /**
     * Called for each page as it is built, with that page's new view.
     */
    void displayImage(Context context, String path, ImageView imageView);
}
