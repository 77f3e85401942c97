/*
 * Connects MonitorAlarmFragment's refresh container and recycler view to the inflated layout,
 * failing at bind time if either id is missing or has another type, and nulls both on unbind.
 */
package com.cyvirix.alarm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class MonitorAlarmFragment_ViewBinding implements Unbinder {
  private MonitorAlarmFragment target;

  @UiThread
  public MonitorAlarmFragment_ViewBinding(MonitorAlarmFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorAlarmFragment target = this.target;
    // A second unbind throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
  }
}
