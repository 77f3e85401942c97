/*
 * Connects MaintenanceMainFragment's annotated view fields to views in the inflated layout and
 * clears them on unbind so the fragment no longer holds those views.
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

public class MaintenanceMainFragment_ViewBinding implements Unbinder {
  private MaintenanceMainFragment target;

  public MaintenanceMainFragment_ViewBinding(MaintenanceMainFragment target, View source) {
    this.target = target;

    // Every lookup throws an exception naming the field when the id is missing or the view is
    // another type, so all eight ids must be in the layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_fault = Utils.findRequiredViewAsType(source, R.id.rv_fault, "field 'rv_fault'", RecyclerView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // The order here fixes the indexes the fragment's click handlers rely on.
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
    MaintenanceMainFragment target = this.target;
    // Calling unbind twice throws; target is nulled first so the views are released a single time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rv_fault = null;
    target.fresh = null;
    target.rllist = null;
    target.ivlist = null;
  }
}
