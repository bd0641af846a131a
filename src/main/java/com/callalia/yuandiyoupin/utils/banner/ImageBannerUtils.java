package com.callalia.yuandiyoupin.utils.banner;

import android.app.Activity;

import com.callalia.yuandiyoupin.core.bean.AdBean;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

/**
 * Sets a banner up to show pictures; the pictures come later through banner.setDatas.
 */
public class ImageBannerUtils {
    /** A banner of ads: each page shows the ad's photo. */
    public static void ImageBanner(Activity activity, Banner banner) {
        // The adapter starts with an empty list; banner.setDatas later replaces it with the ads.
        banner.setAdapter(new BannerImageAdapter<AdBean>(new ArrayList<AdBean>()) {
            @Override
            public void onBindView(BannerImageHolder holder, AdBean data, int position, int size) {
                // An ad without a photo loads nothing, since loadImage skips an empty url.
                ImageLoadUitls.loadImage(holder.imageView, data.getPhoto());
            }
        });
        // The activity is used only for the indicator dots.
        banner.setIndicator(new CircleIndicator(activity));
    }

    /** A banner of pictures given by their addresses. */
    public static void ImageStringBanner(Activity activity, Banner banner) {
        // Starts empty like ImageBanner; the strings come later through banner.setDatas.
        banner.setAdapter(new BannerImageAdapter<String>(new ArrayList<String>()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // An empty or null address loads nothing.
                ImageLoadUitls.loadImage(holder.imageView, data);
            }
        });
        banner.setIndicator(new CircleIndicator(activity));
    }
}
