/*
 * Binds the monitor state fragment's refresh layout and list by id. unbind sets both fields to
 * null, and throws if it is called a second time.
 */
package com.cyvirix.statistics.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MonitorStateFragment_ViewBinding implements Unbinder {
  private MonitorStateFragment target;

  public MonitorStateFragment_ViewBinding(MonitorStateFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // Each required lookup fails at bind time if the layout lacks that id, so the fragment's
    // fields are set once binding succeeds.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    MonitorStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.lv = null;
  }
}
