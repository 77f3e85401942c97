/*
 * Assigns MaintenanceActivity's four @BindView fields from views found by id under a source view,
 * by default the window's decor view, and clears them again on unbind.
 */
package com.cyvirix.maintenance;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.util.view.NoSlipViewPager;
import com.quavazo.main.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    // Uses the decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required check, so a missing id or a view of the wrong type
    // fails binding at this point. The quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlipViewPager.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    // target is cleared below, so a second unbind call fails here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.vp = null;
    target.bottom = null;
  }
}
