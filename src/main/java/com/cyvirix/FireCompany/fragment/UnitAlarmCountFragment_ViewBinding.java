/*
 * Binds the fresh, rv and pb fields of the alarm-count fragment to views found by id in the given
 * source view, and fails if any of them is missing or has another type. unbind clears all three
 * fields and drops the fragment reference so the views are not held after teardown.
 */
package com.cyvirix.FireCompany.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class UnitAlarmCountFragment_ViewBinding implements Unbinder {
  private UnitAlarmCountFragment target;

  public UnitAlarmCountFragment_ViewBinding(UnitAlarmCountFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UnitAlarmCountFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
    target.pb = null;
  }
}
