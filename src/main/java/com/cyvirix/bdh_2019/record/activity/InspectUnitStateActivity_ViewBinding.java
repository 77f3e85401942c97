/*
 * Butter Knife binder for InspectUnitStateActivity. It looks up rv, toolbar, searchView and
 * tv_title by id and assigns them to the activity's fields. unbind clears those four fields and
 * drops its link to the activity.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class InspectUnitStateActivity_ViewBinding implements Unbinder {
    private InspectUnitStateActivity target;

    @UiThread
    public InspectUnitStateActivity_ViewBinding(InspectUnitStateActivity target) {
        // With no source view given, it binds against the window's decor view, so the ids are
        // searched across the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectUnitStateActivity_ViewBinding(InspectUnitStateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has an unexpected type, so a layout
        // change that drops or retypes one of these views fails at bind time, not later.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectUnitStateActivity target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object is still alive.
        target.rv = null;
        target.toolbar = null;
        target.searchView = null;
        target.tv_title = null;
    }
}
