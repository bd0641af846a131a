/*
 * Assigns AddCarActivity's nine view fields from its layout by id, and sets them back to null in
 * unbind. onCreate relies on these fields, because every listener and prefill in the activity
 * touches them.
 */
package com.callalia.yuandiyoupin.core.ui.mine.car;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class AddCarActivity_ViewBinding implements Unbinder {
    private AddCarActivity target;

    /**
     * The one-argument form searches the activity window's decor view, so it works only after
     * setContentView has inflated the layout.
     */
    public AddCarActivity_ViewBinding(AddCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name appears in that message. This makes a layout mismatch fail at bind
        // time rather than at first use.
        target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
        target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_plate_number, "field 'etPlateNumber'", EditText.class);
        target.etParkingSpace = Utils.findRequiredViewAsType(source, R.id.et_parking_space, "field 'etParkingSpace'", EditText.class);
        target.tvXiaoqu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddCarActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code still touching these fields, such as a late network
        // callback, would see null.
        target.tvSheng = null;
        target.etPlateNumber = null;
        target.etParkingSpace = null;
        target.tvXiaoqu = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvNote = null;
        target.tvSubmit = null;
        target.llTime = null;
    }
}
