/*
 * Butter Knife binder for AboutUsFragment. The constructor looks up each view in the given root
 * and assigns it to the fragment's fields. It attaches debouncing click listeners that all forward
 * to onViewClicked. The three clickable views are remembered so that unbind can detach their
 * listeners and clear every field exactly once.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

/**
 * 关于我们
 */

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View ivBack2View;
    private View rlPhoneView;
    private View rlPhoneZjView;



    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.rlTopBar = Utils.findRequiredViewAsType(source,R.id.rl_top_bar,"field 'rlTopBar'", RelativeLayout.class);
        // iv_back2 is both a field and a click target, so it is found once, then cast and stored.
        View view= Utils.findRequiredView(source,R.id.iv_back2,"field 'ivBack2' and method 'onViewClicked'");
        target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
        this.ivBack2View = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvPhoneZj = Utils.findRequiredViewAsType(source, R.id.tv_phone_zj, "field 'tvPhoneZj'", TextView.class);

        // The two phone rows have no fields; they are looked up only to attach the click
        // forwarder.
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone_zj, "method 'onViewClicked'");
        rlPhoneZjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any later call hits the check above.
        this.target = null;
        target.rlTopBar = null;
        target.ivBack2 = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvContent = null;
        target.tvPhoneZj = null;

        // Removing the listeners stops the views from holding references to the fragment through
        // the anonymous classes.
        ivBack2View.setOnClickListener(null);
        ivBack2View = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        rlPhoneZjView.setOnClickListener(null);
        rlPhoneZjView = null;

    }
}
