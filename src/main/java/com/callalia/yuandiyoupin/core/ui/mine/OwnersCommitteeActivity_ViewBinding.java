/*
 * Assigns OwnersCommitteeActivity's two view fields from its layout by id, and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view, so
 * setContentView must already have run. A missing id or a view of the wrong class makes
 * findRequiredViewAsType throw. A second unbind throws because the first one cleared target.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class OwnersCommitteeActivity_ViewBinding implements Unbinder {
    private OwnersCommitteeActivity target;

    public OwnersCommitteeActivity_ViewBinding(OwnersCommitteeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OwnersCommitteeActivity_ViewBinding(OwnersCommitteeActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OwnersCommitteeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.listContent = null;
    }
}
