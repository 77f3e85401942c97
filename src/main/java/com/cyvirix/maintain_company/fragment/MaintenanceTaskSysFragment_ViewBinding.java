/*
 * Binds MaintenanceTaskSysFragment's ViewPager and TabLayout fields to views found by ID in the
 * given root, failing if either is missing or of another type, and clears them again on unbind.
 */
package com.cyvirix.maintain_company.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MaintenanceTaskSysFragment_ViewBinding implements Unbinder {
  private MaintenanceTaskSysFragment target;

  @UiThread
  public MaintenanceTaskSysFragment_ViewBinding(MaintenanceTaskSysFragment target, View source) {
    this.target = target;

    target.vp_maintenance_task = Utils.findRequiredViewAsType(source, R.id.vp_maintenance_task, "field 'vp_maintenance_task'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MaintenanceTaskSysFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_maintenance_task = null;
    target.tab = null;
  }
}
