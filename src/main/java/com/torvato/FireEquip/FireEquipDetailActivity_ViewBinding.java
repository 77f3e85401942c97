/*
 * Binds the toolbar of a FireEquipDetailActivity, which that activity's navigation listener relies
 * on, and sets it back to null on unbind.
 */
package com.torvato.FireEquip;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FireEquipDetailActivity_ViewBinding implements Unbinder {
  private FireEquipDetailActivity target;

  public FireEquipDetailActivity_ViewBinding(FireEquipDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FireEquipDetailActivity_ViewBinding(FireEquipDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FireEquipDetailActivity target = this.target;
    // The first unbind clears target, so a second unbind fails here and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
