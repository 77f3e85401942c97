/*
 * Binds RepairTaskListActivity's state layout, refresh view, list and toolbar by id from a root
 * view, and clears them on unbind. Each lookup is required, so a layout missing one of these ids,
 * or holding a view of the wrong type, fails when the binding is constructed.
 */
package com.cyvirix.maintenance.home.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.sushanqiang.statelayout.StateLayout;
import com.quavazo.main.R;

public class RepairTaskListActivity_ViewBinding implements Unbinder {
  private RepairTaskListActivity target;

  public RepairTaskListActivity_ViewBinding(RepairTaskListActivity target) {
    // The one-argument form binds against the activity window's decor view, so the layout must be
    // set before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public RepairTaskListActivity_ViewBinding(RepairTaskListActivity target, View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RepairTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws IllegalStateException instead of
    // resetting the fields twice.
    this.target = null;

    target.state = null;
    target.fresh = null;
    target.rv = null;
    target.toolbar = null;
  }
}
