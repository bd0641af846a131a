package com.callalia.yuandiyoupin.customeview;

import android.app.Activity;

import com.vondear.rxtool.view.dialog.RxDialogChooseImage;

/**
 * The app's camera-or-gallery chooser: the image comes back to the activity's onActivityResult.
 */
public class MyRxDialogChooseImage extends RxDialogChooseImage {
    /**
     * Adds no behaviour of its own; everything comes from RxDialogChooseImage.
     */
    public MyRxDialogChooseImage(Activity activity) {
        super(activity);
    }
}
