/*
 * Finds WbProjectFacilitiesActivity's toolbar, ViewPager and TabLayout by id and assigns them to
 * its fields, and unbind sets them back to null. findRequiredViewAsType throws if an id is missing
 * or the view has a different type.
 */
package com.cyvirix.maintain_company.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbProjectFacilitiesActivity_ViewBinding implements Unbinder {
  private WbProjectFacilitiesActivity target;

  @UiThread
  public WbProjectFacilitiesActivity_ViewBinding(WbProjectFacilitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WbProjectFacilitiesActivity_ViewBinding(WbProjectFacilitiesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    WbProjectFacilitiesActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vp = null;
    target.tab = null;
  }
}
