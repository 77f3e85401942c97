/*
 * Connects the toolbar, list and root layout fields of the shopping screen to their views by id,
 * looking them up either from a given root or from the window's decor view, and clears them again
 * on unbind.
 */
package com.cyvirix.maintenance.repair.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MaintenanceShoppingActivity_ViewBinding implements Unbinder {
  private MaintenanceShoppingActivity target;

  public MaintenanceShoppingActivity_ViewBinding(MaintenanceShoppingActivity target) {
    // Without a root view, lookups start at the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceShoppingActivity_ViewBinding(MaintenanceShoppingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MaintenanceShoppingActivity target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.cl = null;
  }
}
