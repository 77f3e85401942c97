/*
 * Connects MonitorFragment's gv_monitor field to the GridView with id gv_monitor inside the given
 * root view, and clears that field again on unbind.
 */
package com.torvato.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MonitorFragment_ViewBinding implements Unbinder {
  private MonitorFragment target;

  @UiThread
  public MonitorFragment_ViewBinding(MonitorFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a GridView, naming the field in the message.
    target.gv_monitor = Utils.findRequiredViewAsType(source, R.id.gv_monitor, "field 'gv_monitor'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorFragment target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_monitor = null;
  }
}
