/*
 * Binds the fragment's map field to the MapView with id map in the source view and sets it back to
 * null on unbind. unbind also drops the fragment reference, so a second call throws
 * IllegalStateException.
 */
package com.cyvirix.IntegrateAnalysis.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class IntegrateMapFragment_ViewBinding implements Unbinder {
  private IntegrateMapFragment target;

  public IntegrateMapFragment_ViewBinding(IntegrateMapFragment target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  public void unbind() {
    IntegrateMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
  }
}
