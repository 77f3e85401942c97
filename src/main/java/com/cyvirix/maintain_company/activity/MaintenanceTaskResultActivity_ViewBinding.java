/*
 * Fills the result screen's toolbar, upload button and list fields by looking each view up by id
 * in a root view, and sets those fields back to null on unbind.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MaintenanceTaskResultActivity_ViewBinding implements Unbinder {
  private MaintenanceTaskResultActivity target;

  public MaintenanceTaskResultActivity_ViewBinding(MaintenanceTaskResultActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceTaskResultActivity_ViewBinding(MaintenanceTaskResultActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here
    // rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    MaintenanceTaskResultActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_update = null;
    target.lv = null;
  }
}
