/*
 * Binds LocationConnectActivity's toolbar and RecyclerView from the layout by id, using the
 * window's decor view when no root is given. unbind nulls both fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.cyvirix.setting.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class LocationConnectActivity_ViewBinding implements Unbinder {
  private LocationConnectActivity target;

  public LocationConnectActivity_ViewBinding(LocationConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationConnectActivity_ViewBinding(LocationConnectActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
  }
}
