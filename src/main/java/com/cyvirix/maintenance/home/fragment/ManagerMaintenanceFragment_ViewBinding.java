/*
 * Binds ManagerMaintenanceFragment's rv and state fields to the R.id.rv and R.id.state views under
 * a root view, and clears them again on unbind.
 */
package com.cyvirix.maintenance.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sushanqiang.statelayout.StateLayout;
import com.quavazo.main.R;

public class ManagerMaintenanceFragment_ViewBinding implements Unbinder {
    private ManagerMaintenanceFragment target;

    public ManagerMaintenanceFragment_ViewBinding(ManagerMaintenanceFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
    }

    @Override
    public void unbind() {
        ManagerMaintenanceFragment target = this.target;
        // target is nulled on the first call before the fields are cleared, so a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.state = null;
    }
}
