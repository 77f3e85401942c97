/*
 * Butter Knife view binding for FireMonitorActivity: the constructor looks up the toolbar, search
 * box, list and three sort buttons under the given root and assigns them to the activity's fields,
 * and unbind clears them. The one-argument constructor uses the activity window's decor view as
 * the root. A missing view or one of the wrong type makes findRequiredViewAsType throw. rbnlist
 * keeps the state, alarm, fault order that the activity indexes as 0, 1 and 2.
 */
package com.cyvirix.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FireMonitorActivity_ViewBinding implements Unbinder {
  private FireMonitorActivity target;

  @UiThread
  public FireMonitorActivity_ViewBinding(FireMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireMonitorActivity_ViewBinding(FireMonitorActivity target, View source) {
    this.target = target;

    target.in1 = Utils.findRequiredViewAsType(source, R.id.in1, "field 'in1'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
    target.lv_fire_sys = Utils.findRequiredViewAsType(source, R.id.lv_fire_sys, "field 'lv_fire_sys'", ListView.class);
    target.rbnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_state, "field 'rbnlist'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn_alarm, "field 'rbnlist'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn_fault, "field 'rbnlist'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FireMonitorActivity target = this.target;
    // A second unbind throws; clearing target first makes each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in1 = null;
    target.searchView = null;
    target.lv_fire_sys = null;
    target.rbnlist = null;
  }
}
