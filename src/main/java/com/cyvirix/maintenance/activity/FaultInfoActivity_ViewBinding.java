/*
 * Binds FaultInfoActivity's toolbar, fault list, map and refresh layout by id in the constructor
 * and clears them again in unbind, using Butter Knife's helpers.
 */
package com.cyvirix.maintenance.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class FaultInfoActivity_ViewBinding implements Unbinder {
  private FaultInfoActivity target;

  public FaultInfoActivity_ViewBinding(FaultInfoActivity target) {
    // Searches the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaultInfoActivity_ViewBinding(FaultInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or its view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_fault = Utils.findRequiredViewAsType(source, R.id.rv_fault, "field 'rv_fault'", RecyclerView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FaultInfoActivity target = this.target;
    // unbind works once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_fault = null;
    target.map = null;
    target.fresh = null;
  }
}
