/*
 * Binds the fragment's fresh and rv fields to views found by id in the given source view. The
 * lookup fails if either id is missing or the view has another type. unbind later nulls both
 * fields so the fragment no longer holds those views.
 */
package com.cyvirix.FireCompany.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class LocationAlarmInfoFragment_ViewBinding implements Unbinder {
  private LocationAlarmInfoFragment target;

  public LocationAlarmInfoFragment_ViewBinding(LocationAlarmInfoFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationAlarmInfoFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
  }
}
