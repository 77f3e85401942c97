/*
 * Binds the fragment's five view fields to views of the inflated layout by id, and clears them
 * again on unbind.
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

public class DayMaintenanceStatisticsFragment_ViewBinding implements Unbinder {
  private DayMaintenanceStatisticsFragment target;

  /**
   * Each lookup needs the view to exist with the expected type; findRequiredViewAsType fails with
   * the field name in its message otherwise.
   */
  @UiThread
  public DayMaintenanceStatisticsFragment_ViewBinding(DayMaintenanceStatisticsFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_date = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'iv_date'", ImageView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
  }

  /**
   * Can run only once: the target is cleared first, so a second call throws IllegalStateException.
   * After that, all five fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DayMaintenanceStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_date = null;
    target.iv_date = null;
    target.fresh = null;
    target.state = null;
  }
}
