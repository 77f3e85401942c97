/*
 * ButterKnife binding for the manager home screen. It assigns the pager (R.id.vp, as
 * NoSlipViewPager) and the bottom navigation bar (R.id.bottom) from a root view, and unbind clears
 * both.
 */
package com.cyvirix.maintenance.home.activity;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.util.view.NoSlipViewPager;
import com.quavazo.main.R;

public class MaintenanceManagerActivity_ViewBinding implements Unbinder {
  private MaintenanceManagerActivity target;

  public MaintenanceManagerActivity_ViewBinding(MaintenanceManagerActivity target) {
    // Uses the decor view as the search root, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceManagerActivity_ViewBinding(MaintenanceManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlipViewPager.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MaintenanceManagerActivity target = this.target;
    // One-shot: target is nulled below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.bottom = null;
  }
}
