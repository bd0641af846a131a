/*
 * Binds the search bar, back button, refresh layout and list of a SearchCarActivity into its
 * fields, and later clears them. The constructor finds each view once, and unbind nulls the same
 * six fields and drops the activity reference.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.car;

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

public class SearchCarActivity_ViewBinding implements Unbinder {
  private SearchCarActivity target;

  public SearchCarActivity_ViewBinding(SearchCarActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that is missing or of the wrong class makes the lookup throw during binding.
   */
  public SearchCarActivity_ViewBinding(SearchCarActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivFanhui = Utils.findRequiredViewAsType(source, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchCarActivity target = this.target;
    // A second call throws, because target is already null after the first one.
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
