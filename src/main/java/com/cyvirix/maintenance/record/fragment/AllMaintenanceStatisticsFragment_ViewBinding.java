/*
 * Binds the three view fields of AllMaintenanceStatisticsFragment from an inflated layout and
 * clears them again. The constructor looks up each view by id in source and casts it, and the
 * field name appears in the error if a view is absent or of another type; unbind sets the fields
 * back to null.
 */
package com.cyvirix.maintenance.record.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.sushanqiang.statelayout.StateLayout;
import com.quavazo.main.R;

public class AllMaintenanceStatisticsFragment_ViewBinding implements Unbinder {
  private AllMaintenanceStatisticsFragment target;

  public AllMaintenanceStatisticsFragment_ViewBinding(AllMaintenanceStatisticsFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AllMaintenanceStatisticsFragment target = this.target;
    // A second unbind fails, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.fresh = null;
    target.state = null;
  }
}
