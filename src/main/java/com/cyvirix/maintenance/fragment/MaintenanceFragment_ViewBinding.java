/*
 * Connects MaintenanceFragment's annotated view fields to views found in an inflated layout, and
 * later clears them so the fragment stops holding those views.
 */
package com.cyvirix.maintenance.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MaintenanceFragment_ViewBinding implements Unbinder {
  private MaintenanceFragment target;

  public MaintenanceFragment_ViewBinding(MaintenanceFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all eight ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_fault = Utils.findRequiredViewAsType(source, R.id.rv_fault, "field 'rv_fault'", RecyclerView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // The list order here sets the indexes the fragment uses when it wires its click handlers.
    target.rllist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_repair, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_maintenance, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rllist'", RelativeLayout.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_noti_repair, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_noti_maintenance, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    MaintenanceFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so the views are released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rv_fault = null;
    target.fresh = null;
    target.rllist = null;
    target.ivlist = null;
  }
}
