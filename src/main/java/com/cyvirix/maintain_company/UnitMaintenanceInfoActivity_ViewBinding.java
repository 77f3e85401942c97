/*
 * Butter Knife binding for UnitMaintenanceInfoActivity. The constructor finds each view by id
 * under source and assigns it to the activity's fields, and unbind clears those fields. Every
 * lookup is required, so a layout missing any of these ids fails when binding.
 */
package com.cyvirix.maintain_company;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class UnitMaintenanceInfoActivity_ViewBinding implements Unbinder {
  private UnitMaintenanceInfoActivity target;

  public UnitMaintenanceInfoActivity_ViewBinding(UnitMaintenanceInfoActivity target) {
    // Without an explicit root, lookups search the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public UnitMaintenanceInfoActivity_ViewBinding(UnitMaintenanceInfoActivity target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_wb_task = Utils.findRequiredViewAsType(source, R.id.tv_wb_task, "field 'tv_wb_task'", TextView.class);
    target.tv_maintenance_task = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_task, "field 'tv_maintenance_task'", TextView.class);
    target.cl_unit = Utils.findRequiredViewAsType(source, R.id.cl_unit, "field 'cl_unit'", ConstraintLayout.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rv_fault = Utils.findRequiredViewAsType(source, R.id.rv_fault, "field 'rv_fault'", RecyclerView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.cl_repair = Utils.findRequiredViewAsType(source, R.id.cl_repair, "field 'cl_repair'", ConstraintLayout.class);
    // The activity's titles.get(0) and get(1) rely on this order: tv_title first, then tv_note.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    UnitMaintenanceInfoActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above trips on every later call.
    this.target = null;

    // After these nulls, callbacks that touch views must check for null, as hideProgress does for
    // fresh.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_mobile = null;
    target.tv_wb_task = null;
    target.tv_maintenance_task = null;
    target.cl_unit = null;
    target.ll_back = null;
    target.rv_fault = null;
    target.fresh = null;
    target.cl_repair = null;
    target.titles = null;
  }
}
