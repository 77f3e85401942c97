/*
 * Finds the task list and requirements scroll view of a PatrolItemFragment in its root view,
 * assigns them to the fragment's fields, and sets them to null on unbind.
 */
package com.torvato.patrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PatrolItemFragment_ViewBinding implements Unbinder {
  private PatrolItemFragment target;

  @UiThread
  public PatrolItemFragment_ViewBinding(PatrolItemFragment target, View source) {
    this.target = target;

    target.lv_taskinfo = Utils.findRequiredViewAsType(source, R.id.lv_taskinfo, "field 'lv_taskinfo'", ListView.class);
    target.sv_req = Utils.findRequiredViewAsType(source, R.id.sv_req, "field 'sv_req'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolItemFragment target = this.target;
    // Calling unbind a second time throws. target is cleared before the fields so that any repeat
    // is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_taskinfo = null;
    target.sv_req = null;
  }
}
