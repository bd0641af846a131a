/*
 * Finds the two views of MyEstateAcyivity by id and stores them in its fields, then sets those
 * fields to null on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.callalia.yuandiyoupin.core.ui.mine.estate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class MyEstateAcyivity_ViewBinding implements Unbinder {
    private MyEstateAcyivity target;

    public MyEstateAcyivity_ViewBinding(MyEstateAcyivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyEstateAcyivity_ViewBinding(MyEstateAcyivity target, View source) {
        this.target = target;

        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.tvEstate = Utils.findRequiredViewAsType(source, R.id.tv_estate, "field 'tvEstate'", TextView.class);
    }

    @Override
    public void unbind() {
        MyEstateAcyivity target = this.target;
        // target is set to null just below, so a second unbind stops here with an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.tvEstate = null;
    }
}
