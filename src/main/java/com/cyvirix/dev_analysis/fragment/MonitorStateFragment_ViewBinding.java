/*
 * Binds MonitorStateFragment's refresh layout and list to their layout ids, failing at bind time
 * if either is missing or of the wrong type. unbind nulls both fields, after which the fragment's
 * hideProgress does nothing; calling unbind twice throws.
 */
package com.cyvirix.dev_analysis.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class MonitorStateFragment_ViewBinding implements Unbinder {
  private MonitorStateFragment target;

  public MonitorStateFragment_ViewBinding(MonitorStateFragment target, View source) {
    this.target = target;

    target.fresh_monitor = Utils.findRequiredViewAsType(source, R.id.fresh_monitor, "field 'fresh_monitor'", SwipeRefreshLayout.class);
    target.rlv_monitor = Utils.findRequiredViewAsType(source, R.id.rlv_monitor, "field 'rlv_monitor'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    MonitorStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh_monitor = null;
    target.rlv_monitor = null;
  }
}
