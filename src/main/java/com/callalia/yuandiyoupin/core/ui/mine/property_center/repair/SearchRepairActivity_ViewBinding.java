/*
 * Connects the fields of SearchRepairActivity to the views of its layout and clears them again.
 * Each of the six bound fields is looked up by id and type and assigned. unbind nulls them all and
 * refuses to run twice.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchRepairActivity_ViewBinding implements Unbinder {
  private SearchRepairActivity target;

  /**
   * The decor view is the search root, covering the activity's whole content hierarchy.
   */
  public SearchRepairActivity_ViewBinding(SearchRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchRepairActivity_ViewBinding(SearchRepairActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or has another type, and the error names
    // the quoted field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivFanhui = Utils.findRequiredViewAsType(source, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchRepairActivity target = this.target;
    // The target is null only after an earlier unbind, so a repeated call is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
    target.etSearchContent = null;
    target.tvSearch = null;
    target.llTop = null;
    target.ivFanhui = null;
  }
}
