/*
 * Binds PersonMaintenanceActivity's pager and bottom navigation views by id from a root view, and
 * clears them again on unbind.
 */
package com.cyvirix.maintenance.home.activity;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.util.view.NoSlipViewPager;
import com.quavazo.main.R;

public class PersonMaintenanceActivity_ViewBinding implements Unbinder {
  private PersonMaintenanceActivity target;

  public PersonMaintenanceActivity_ViewBinding(PersonMaintenanceActivity target) {
    // When no root view is given, the activity window's decor view is used, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonMaintenanceActivity_ViewBinding(PersonMaintenanceActivity target, View source) {
    this.target = target;

    // A "required" lookup fails with an exception naming the field when the view is missing or of
    // another type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlipViewPager.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    PersonMaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are reset, so a second unbind hits the check
    // above and throws.
    this.target = null;

    target.vp = null;
    target.bottom = null;
  }
}
