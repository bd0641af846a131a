/*
 * Binds the eight repair-form views of RepairActivity into its fields and clears them again on
 * unbind. Views are looked up by id under the given root, so the layout must already be set when a
 * binding is built; each lookup throws an exception naming the field if the id is missing or the
 * view has another type. unbind nulls every field and the stored target, so calling it twice
 * throws.
 */
package com.callalia.yuandiyoupin.core.ui.mine.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  /**
   * Uses the window's decor view as the search root, so every view of the content layout can be
   * found.
   */
  public RepairActivity_ViewBinding(RepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(RepairActivity target, View source) {
    this.target = target;

    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    target.listFlashGoods = Utils.findRequiredViewAsType(source, R.id.list_flash_goods, "field 'listFlashGoods'", RecyclerView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the guard catch a repeated unbind before any field is
    // touched.
    RepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listUpload = null;
    target.listFlashGoods = null;
    target.tvCommunity = null;
    target.etName = null;
    target.etPhone = null;
    target.etHouseNumber = null;
    target.etContext = null;
    target.tvSubmit = null;
  }
}
