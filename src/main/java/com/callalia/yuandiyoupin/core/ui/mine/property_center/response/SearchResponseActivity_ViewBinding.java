/*
 * Binds SearchResponseActivity's six view fields, including the top bar and the back icon, to the
 * views of the layout the activity sets, and nulls them on unbind. ButterKnife.bind in the
 * activity's onCreate creates it.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.response;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResponseActivity_ViewBinding implements Unbinder {
  private SearchResponseActivity target;

  @UiThread
  public SearchResponseActivity_ViewBinding(SearchResponseActivity target) {
    // With no root given, lookups start at the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResponseActivity_ViewBinding(SearchResponseActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type; the refresh layout and list are needed by every load.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivFanhui = Utils.findRequiredViewAsType(source, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResponseActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled, but the views keep any listeners initEvent set on them.
    target.refresh = null;
    target.listContent = null;
    target.etSearchContent = null;
    target.tvSearch = null;
    target.llTop = null;
    target.ivFanhui = null;
  }
}
