/*
 * Binds MaintenanceTaskTypeFragment's ListView and background LinearLayout to views found by ID,
 * requiring both to exist with those types, and clears them again on unbind.
 */
package com.cyvirix.maintain_company.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MaintenanceTaskTypeFragment_ViewBinding implements Unbinder {
  private MaintenanceTaskTypeFragment target;

  @UiThread
  public MaintenanceTaskTypeFragment_ViewBinding(MaintenanceTaskTypeFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  /**
   * Throws if called twice; target is nulled before the fields, so the binding holds no reference
   * afterwards.
   */
  @Override
  public void unbind() {
    MaintenanceTaskTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ll_bg = null;
  }
}
