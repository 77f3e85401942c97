/*
 * Binds UnitMaintenanceActivity's pager and bottom navigation views by id from a root view, and
 * clears them on unbind. A missing view or one of the wrong type fails at construction.
 */
package com.cyvirix.maintenance.home.activity;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.util.view.NoSlipViewPager;
import com.quavazo.main.R;

public class UnitMaintenanceActivity_ViewBinding implements Unbinder {
  private UnitMaintenanceActivity target;

  public UnitMaintenanceActivity_ViewBinding(UnitMaintenanceActivity target) {
    // With no root view given, the lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnitMaintenanceActivity_ViewBinding(UnitMaintenanceActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlipViewPager.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    UnitMaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind again throws IllegalStateException.
    this.target = null;

    target.vp = null;
    target.bottom = null;
  }
}
