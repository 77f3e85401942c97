/*
 * Connects the fragment's progress bar and list view to views in the inflated layout by id, and
 * clears them again. The constructor sets both fields and fails if a view is missing or has the
 * wrong type.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class EquipFDFragment_ViewBinding implements Unbinder {
  private EquipFDFragment target;

  public EquipFDFragment_ViewBinding(EquipFDFragment target, View source) {
    this.target = target;

    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.lv_fd = Utils.findRequiredViewAsType(source, R.id.lv_fd, "field 'lv_fd'", ListView.class);
  }

  @Override
  public void unbind() {
    EquipFDFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_loading = null;
    target.lv_fd = null;
  }
}
