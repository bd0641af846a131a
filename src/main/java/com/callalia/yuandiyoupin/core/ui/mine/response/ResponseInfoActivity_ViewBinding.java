/*
 * Looks up the five ResponseInfoActivity views by id in a root view and assigns them to the
 * activity's fields. Utils.findRequiredViewAsType fails when a view is missing or has the wrong
 * type. The one-argument constructor uses the window's decor view as the root. unbind nulls those
 * fields and works only once, because the target is cleared first and any later call throws
 * IllegalStateException.
 */
package com.callalia.yuandiyoupin.core.ui.mine.response;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class ResponseInfoActivity_ViewBinding implements Unbinder {
  private ResponseInfoActivity target;

  public ResponseInfoActivity_ViewBinding(ResponseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResponseInfoActivity_ViewBinding(ResponseInfoActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvXiaoqu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResponseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tv_time = null;
    target.tvContext = null;
    target.tvXiaoqu = null;
    target.listContent = null;
  }
}
