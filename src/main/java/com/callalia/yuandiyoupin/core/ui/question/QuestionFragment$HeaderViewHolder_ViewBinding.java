/*
 * Finds the five header views of QuestionFragment.HeaderViewHolder by id inside the given source
 * view and stores them in the holder's fields, then clears them again on unbind. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws if the id is absent or the view has another
 * type, naming the field in the message.
 */
package com.callalia.yuandiyoupin.core.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class QuestionFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private QuestionFragment.HeaderViewHolder target;

  public QuestionFragment$HeaderViewHolder_ViewBinding(QuestionFragment.HeaderViewHolder target,
      View source) {
    // The target is kept so that unbind can later null the same holder's fields.
    this.target = target;

    target.list1 = Utils.findRequiredViewAsType(source, R.id.list_1, "field 'list1'", RecyclerView.class);
    target.speedRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'speedRecyclerView'", RecyclerView.class);
    target.vstvArtical = Utils.findRequiredViewAsType(source, R.id.vstv_artical, "field 'vstvArtical'", TextView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list_2, "field 'list2'", RecyclerView.class);
    target.ivShuaxin = Utils.findRequiredViewAsType(source, R.id.iv_shuaxin, "field 'ivShuaxin'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment.HeaderViewHolder target = this.target;
    // Unbinding is allowed once only: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder stops referencing header views.
    target.list1 = null;
    target.speedRecyclerView = null;
    target.vstvArtical = null;
    target.list2 = null;
    target.ivShuaxin = null;
  }
}
