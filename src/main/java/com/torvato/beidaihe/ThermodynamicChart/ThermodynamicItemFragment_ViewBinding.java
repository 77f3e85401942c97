/*
 * Binds the item fragment's map field to the MapView with id map in source, throwing if that view
 * is absent, and clears the field on unbind.
 */
package com.torvato.beidaihe.ThermodynamicChart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class ThermodynamicItemFragment_ViewBinding implements Unbinder {
  private ThermodynamicItemFragment target;

  public ThermodynamicItemFragment_ViewBinding(ThermodynamicItemFragment target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  public void unbind() {
    ThermodynamicItemFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
  }
}
