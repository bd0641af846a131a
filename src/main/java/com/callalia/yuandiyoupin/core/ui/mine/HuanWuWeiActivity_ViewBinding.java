/*
 * Butter Knife binder for HuanWuWeiActivity. It assigns the web view and the list from the
 * activity's view hierarchy to the activity's fields, and unbind nulls them again and may run only
 * once.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalia.yuandiyoupin.R;

public class HuanWuWeiActivity_ViewBinding implements Unbinder {
    private HuanWuWeiActivity target;

    public HuanWuWeiActivity_ViewBinding(HuanWuWeiActivity target) {
        // Uses the window's decor view as the search root for the lookups.
        this(target, target.getWindow().getDecorView());
    }
    public HuanWuWeiActivity_ViewBinding(HuanWuWeiActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type.
        target.webView = Utils.findRequiredViewAsType(source,R.id.web_view,"field 'webView'", WebView.class);
        target.listContent = Utils.findRequiredViewAsType(source,R.id.list_content,"field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {

        HuanWuWeiActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
        target.listContent=null;
    }
}
