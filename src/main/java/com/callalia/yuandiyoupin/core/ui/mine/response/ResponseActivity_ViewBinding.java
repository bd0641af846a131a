/*
 * Looks up the five ResponseActivity views by id in a root view and assigns them to the activity's
 * fields. Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. The
 * one-argument constructor uses the activity window's decor view as the root. unbind nulls those
 * fields and may run only once, because the target is cleared and a second call throws
 * IllegalStateException.
 */
package com.callalia.yuandiyoupin.core.ui.mine.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class ResponseActivity_ViewBinding implements Unbinder {
  private ResponseActivity target;

  public ResponseActivity_ViewBinding(ResponseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResponseActivity_ViewBinding(ResponseActivity target, View source) {
    this.target = target;

    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    target.llXiaoqu = Utils.findRequiredViewAsType(source, R.id.ll_xiaoqu, "field 'llXiaoqu'", LinearLayout.class);
    target.tvXiaoqu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ResponseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listUpload = null;
    target.llXiaoqu = null;
    target.tvXiaoqu = null;
    target.etContext = null;
    target.tvSubmit = null;
  }
}
