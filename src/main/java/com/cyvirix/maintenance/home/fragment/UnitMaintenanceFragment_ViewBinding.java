/*
 * Connects the fragment's rv and state fields to the views with ids R.id.rv and R.id.state inside
 * the given root view, and sets them back to null on unbind.
 */
package com.cyvirix.maintenance.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sushanqiang.statelayout.StateLayout;
import com.quavazo.main.R;

public class UnitMaintenanceFragment_ViewBinding implements Unbinder {
  private UnitMaintenanceFragment target;

  public UnitMaintenanceFragment_ViewBinding(UnitMaintenanceFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, and the string names the field in that
    // message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
  }

  @Override
  public void unbind() {
    UnitMaintenanceFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.state = null;
  }
}
