/*
 * Finds the map view and the floating button in the unit address layout and stores them in
 * UnitAddressFragment; unbind nulls both and throws if it is called twice.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class UnitAddressFragment_ViewBinding implements Unbinder {
  private UnitAddressFragment target;

  public UnitAddressFragment_ViewBinding(UnitAddressFragment target, View source) {
    this.target = target;

    // Both ids are required; a missing one throws during the lookup.
    target.map_unit = Utils.findRequiredViewAsType(source, R.id.map_unit, "field 'map_unit'", MapView.class);
    target.fbtn_map = Utils.findRequiredViewAsType(source, R.id.fbtn_map, "field 'fbtn_map'", FloatingActionButton.class);
  }

  /**
   * Clears target first, so a repeated call throws.
   */
  @Override
  public void unbind() {
    UnitAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_unit = null;
    target.fbtn_map = null;
  }
}
