/*
 * Binds the fragment's six @BindView fields to views found by id in the inflated layout and clears
 * them again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type, naming the field in its message, so the ids and types here must match the fragment's
 * declarations.
 */
package com.cyvirix.maintenance.person.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.sushanqiang.statelayout.StateLayout;
import com.quavazo.main.R;

public class ManagerPersonFragment_ViewBinding implements Unbinder {
    private ManagerPersonFragment target;

    public ManagerPersonFragment_ViewBinding(ManagerPersonFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
        target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
        target.cl_add = Utils.findRequiredViewAsType(source, R.id.cl_add, "field 'cl_add'", ConstraintLayout.class);
        target.cl_update = Utils.findRequiredViewAsType(source, R.id.cl_update, "field 'cl_update'", ConstraintLayout.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    }

    @Override
    public void unbind() {
        ManagerPersonFragment target = this.target;
        // A second unbind throws. target is cleared first so the binding no longer holds the
        // fragment, then each view field is nulled and must not be used afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.state = null;
        target.fresh = null;
        target.cl_add = null;
        target.cl_update = null;
        target.search = null;
    }
}
