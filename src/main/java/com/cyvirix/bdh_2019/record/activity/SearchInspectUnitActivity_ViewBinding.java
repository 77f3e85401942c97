/*
 * Butter Knife binder for SearchInspectUnitActivity. The constructor looks up the activity's nine
 * bound views by id and assigns them to its fields. These are the layouts used as filter headers,
 * the toolbar, the keyword SearchView, the results list and the three labels. unbind nulls every
 * one of them and detaches from the activity.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SearchInspectUnitActivity_ViewBinding implements Unbinder {
    private SearchInspectUnitActivity target;

    @UiThread
    public SearchInspectUnitActivity_ViewBinding(SearchInspectUnitActivity target) {
        // Without an explicit source view, it binds against the window's decor view, so all ids
        // must exist somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchInspectUnitActivity_ViewBinding(SearchInspectUnitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type. The
        // description string names the field in that error, so a broken layout fails at this line,
        // not on the first use of the field.
        target.cl_unit = Utils.findRequiredViewAsType(source, R.id.cl_unit, "field 'cl_unit'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edt_keyword = Utils.findRequiredViewAsType(source, R.id.edt_keyword, "field 'edt_keyword'", SearchView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.cl_order = Utils.findRequiredViewAsType(source, R.id.cl_order, "field 'cl_order'", ConstraintLayout.class);
        target.cl_unit_type = Utils.findRequiredViewAsType(source, R.id.cl_unit_type, "field 'cl_unit_type'", ConstraintLayout.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.tv_unit_type = Utils.findRequiredViewAsType(source, R.id.tv_unit_type, "field 'tv_unit_type'", TextView.class);
        target.tv_unit_num = Utils.findRequiredViewAsType(source, R.id.tv_unit_num, "field 'tv_unit_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchInspectUnitActivity target = this.target;
        // Unbinding a second time throws, because the first call cleared target; callers must
        // unbind once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any callback that still touches these fields, such as a late presenter
        // result, would find them null.
        target.cl_unit = null;
        target.toolbar = null;
        target.edt_keyword = null;
        target.rv = null;
        target.cl_order = null;
        target.cl_unit_type = null;
        target.tv_order = null;
        target.tv_unit_type = null;
        target.tv_unit_num = null;
    }
}
