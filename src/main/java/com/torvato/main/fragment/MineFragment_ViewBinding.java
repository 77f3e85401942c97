/*
 * Connects MineFragment's gv_mine field to the GridView with id gv_mine inside the given root
 * view, and clears that field again on unbind.
 */
package com.torvato.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a GridView, naming the field in the message.
    target.gv_mine = Utils.findRequiredViewAsType(source, R.id.gv_mine, "field 'gv_mine'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_mine = null;
  }
}
