/*
 * Looks up the activity's tab strip and view pager by id and puts them in the activity's fields,
 * and clears them again on unbind; a missing view, or one of another type, makes the lookup throw.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.callalia.yuandiyoupin.R;

public class CommunitySuggestionsActivity_ViewBinding implements Unbinder {
  private CommunitySuggestionsActivity target;

  public CommunitySuggestionsActivity_ViewBinding(CommunitySuggestionsActivity target) {
    // With no root given, the decor view is used, so the ids are searched across the whole window
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CommunitySuggestionsActivity_ViewBinding(CommunitySuggestionsActivity target, View source) {
    this.target = target;

    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommunitySuggestionsActivity target = this.target;
    // Unbinding a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psts = null;
    target.viewPager = null;
  }
}
