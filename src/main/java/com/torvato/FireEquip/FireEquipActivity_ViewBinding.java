/*
 * Binds the toolbar of a FireEquipActivity from its inflated layout into the activity's toolbar
 * field, and releases that reference on unbind.
 */
package com.torvato.FireEquip;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FireEquipActivity_ViewBinding implements Unbinder {
  private FireEquipActivity target;

  public FireEquipActivity_ViewBinding(FireEquipActivity target) {
    // The lookup starts from the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FireEquipActivity_ViewBinding(FireEquipActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FireEquipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
