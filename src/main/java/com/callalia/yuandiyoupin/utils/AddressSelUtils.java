package com.callalia.yuandiyoupin.utils;

import android.app.Activity;

import com.callalia.yuandiyoupin.core.bean.IndustryBean;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

/**
 * Pickers for addresses and other lists of named items.
 */
public class AddressSelUtils {
    /** Shows the items' names; the one picked goes to the listener. */
    public static void singlePicker(Activity activity, final List<IndustryBean> items, final OnItemPickListener<IndustryBean> listener) {
        // Names are kept in the items' order, so a picked index points at the same item in both
        // lists.
        List<String> names = new ArrayList<>();
        for (IndustryBean item : items) {
            names.add(item.getName());
        }
        SinglePicker<String> picker = new SinglePicker<>(activity, names);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String name) {
                // Mapped back by index, so two items with the same name still give the right one.
                listener.onItemPicked(index, items.get(index));
            }
        });
        picker.show();
    }
}
