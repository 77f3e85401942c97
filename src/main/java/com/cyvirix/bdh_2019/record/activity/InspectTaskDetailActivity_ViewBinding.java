/*
 * Butter Knife binder for InspectTaskDetailActivity. It fills the toolbar and rv fields from the
 * view tree, and unbind nulls them so the activity's views are no longer held.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class InspectTaskDetailActivity_ViewBinding implements Unbinder {
    private InspectTaskDetailActivity target;

    @UiThread
    public InspectTaskDetailActivity_ViewBinding(InspectTaskDetailActivity target) {
        // With no source view given, it binds against the activity window's decor view, the root
        // of the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectTaskDetailActivity_ViewBinding(InspectTaskDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
        // layout missing toolbar or rv fails here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectTaskDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so each binder may be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rv = null;
    }
}
