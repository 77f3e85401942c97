/*
 * Finds the circuit list in ElectricNodeFragment's layout, assigns it to lv_node, and sets it to
 * null on unbind.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class ElectricNodeFragment_ViewBinding implements Unbinder {
  private ElectricNodeFragment target;

  public ElectricNodeFragment_ViewBinding(ElectricNodeFragment target, View source) {
    this.target = target;

    target.lv_node = Utils.findRequiredViewAsType(source, R.id.lv_node, "field 'lv_node'", ListView.class);
  }

  @Override
  public void unbind() {
    ElectricNodeFragment target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_node = null;
  }
}
