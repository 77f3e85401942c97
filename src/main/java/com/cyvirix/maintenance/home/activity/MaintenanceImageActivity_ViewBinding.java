/*
 * ButterKnife binding for the image activity: the constructor looks up R.id.iv under a root view
 * and stores it in the activity's iv field, and unbind sets that field back to null.
 */
package com.cyvirix.maintenance.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MaintenanceImageActivity_ViewBinding implements Unbinder {
  private MaintenanceImageActivity target;

  public MaintenanceImageActivity_ViewBinding(MaintenanceImageActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceImageActivity_ViewBinding(MaintenanceImageActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MaintenanceImageActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
