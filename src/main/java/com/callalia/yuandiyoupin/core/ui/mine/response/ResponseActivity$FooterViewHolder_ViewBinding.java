/*
 * Binds a ResponseActivity.FooterViewHolder's ivUpload field to the image view with id iv_upload
 * found in the given root view, and clears that field again on unbind. unbind may run only once,
 * because the target is nulled and a second call throws IllegalStateException.
 */
package com.callalia.yuandiyoupin.core.ui.mine.response;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class ResponseActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private ResponseActivity.FooterViewHolder target;

  public ResponseActivity$FooterViewHolder_ViewBinding(ResponseActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResponseActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
