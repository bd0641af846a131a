/*
 * Connects the seven PropertyCenterActivity fields to views by id: the avatar as a CircleImageView
 * and six TextViews for the name, the phone and the four entry labels. The single-argument
 * constructor looks them up under the activity window's decor view, so it needs the layout to be
 * set first. unbind sets all seven fields to null and can run only once.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PropertyCenterActivity_ViewBinding implements Unbinder {
    private PropertyCenterActivity target;

    public PropertyCenterActivity_ViewBinding(PropertyCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PropertyCenterActivity_ViewBinding(PropertyCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view cannot be
        // cast to the given class. The quoted field name is used in that error message.
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
        target.tvFankui = Utils.findRequiredViewAsType(source, R.id.tv_fankui, "field 'tvFankui'", TextView.class);
        target.tvGuanyu = Utils.findRequiredViewAsType(source, R.id.tv_guanyu, "field 'tvGuanyu'", TextView.class);
    }

    @Override
    public void unbind() {
        PropertyCenterActivity target = this.target;
        // Setting target to null below marks the binding as used up, so a repeat call ends here
        // with an exception and does not clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserPhoto = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvCar = null;
        target.tvRepair = null;
        target.tvFankui = null;
        target.tvGuanyu = null;
    }
}
