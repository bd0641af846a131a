/*
 * Collects a context, a list of picture urls, a loader and a start index through chained setters,
 * then show() builds a full-screen dialog around a ViewPager. The adapter creates one ImageView
 * per page only when the pager asks for it, loads the picture through the loader, and lets a tap
 * on the picture dismiss the whole dialog. A page listener keeps the bottom "n/total" text in step
 * with the current page, and show() sets that text once itself for the starting page.
 */
package com.callalia.customeview.picturepreview.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of pictures: with(context).setList(urls).setImageLoader(loader)
 * .setPosition(i).show() pages through them from the i-th, showing "n/total"; a tap closes it.
 */
public class ImagePreviousTools {
    private final Context context;
    private List<String> list = new ArrayList<>();
    /**
     * This field has to be set before show(), because instantiateItem calls it for every page it
     * creates.
     */
    private ImageLoader imageLoader;
    private int position;

    private ImagePreviousTools(Context context) {
        this.context = context;
    }

    public static ImagePreviousTools with(Context context) {
        return new ImagePreviousTools(context);
    }

    public ImagePreviousTools setList(List<String> list) {
        this.list = list;
        return this;
    }

    public ImagePreviousTools setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImagePreviousTools setPosition(int position) {
        this.position = position;
        return this;
    }

    public Dialog show() {
        // The black full-screen theme has no title bar, so the pager fills the screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a plain
                // identity check matches a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView imageView = new ImageView(context);
                imageLoader.displayImage(context, list.get(i), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                // Removing the page's view lets the pager keep only the pages near the current one
                // in the container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The page index counts from 0 and the text counts from 1: selecting index 2 of
                // five pictures shows "3/5".
                indicator.setText((i + 1) + "/" + list.size());
            }
        });
        // The pager opens on the chosen picture.
        viewPager.setCurrentItem(position);
        // The text is set here directly because the pager may report no page change for the
        // starting page, as with position 0.
        indicator.setText((position + 1) + "/" + list.size());

        FrameLayout root = new FrameLayout(context);
        root.addView(viewPager);
        // The indicator is added after the pager, so it draws on top, centred at the bottom.
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
        // The caller gets the dialog back so it can dismiss it from outside.
        return dialog;
    }
}
