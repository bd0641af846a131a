/*
 * Binds PcResponseInfoActivity's six view fields and nulls them again on unbind; every id must
 * exist in the layout the activity sets.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.response;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class PcResponseInfoActivity_ViewBinding implements Unbinder {
  private PcResponseInfoActivity target;

  @UiThread
  public PcResponseInfoActivity_ViewBinding(PcResponseInfoActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PcResponseInfoActivity_ViewBinding(PcResponseInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if activity_pc_response_info lacks the id or
    // the view has another type.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PcResponseInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; listeners already set on these views stay on the
    // views.
    target.tvStatus = null;
    target.tv_time = null;
    target.tvContext = null;
    target.listContent = null;
    target.etContent = null;
    target.tvSubmit = null;
  }
}
