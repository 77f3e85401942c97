/*
 * Binds the five views of WeekMaintenanceStatisticsFragment from a source view into its fields by
 * id, and clears them again on unbind.
 */
package com.cyvirix.maintenance.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.sushanqiang.statelayout.StateLayout;
import com.quavazo.main.R;

public class WeekMaintenanceStatisticsFragment_ViewBinding implements Unbinder {
  private WeekMaintenanceStatisticsFragment target;

  @UiThread
  public WeekMaintenanceStatisticsFragment_ViewBinding(WeekMaintenanceStatisticsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_date = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'iv_date'", ImageView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekMaintenanceStatisticsFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so they can be collected.
    target.rv = null;
    target.tv_date = null;
    target.iv_date = null;
    target.fresh = null;
    target.state = null;
  }
}
