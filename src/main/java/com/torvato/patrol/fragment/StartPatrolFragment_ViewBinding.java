/*
 * Binds the fragment's four view fields from the inflated layout and clears them again on unbind.
 */
package com.torvato.patrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class StartPatrolFragment_ViewBinding implements Unbinder {
  private StartPatrolFragment target;

  @UiThread
  public StartPatrolFragment_ViewBinding(StartPatrolFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; ButterKnife throws if a
    // required view is missing.
    target.rlv_startpatrol = Utils.findRequiredViewAsType(source, R.id.rlv_startpatrol, "field 'rlv_startpatrol'", RefreshListView.class);
    target.lv_patroldate = Utils.findRequiredViewAsType(source, R.id.lv_patroldate, "field 'lv_patroldate'", ListView.class);
    target.ll_start = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    target.refresh_patrol = Utils.findRequiredViewAsType(source, R.id.refresh_patrol, "field 'refresh_patrol'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPatrolFragment target = this.target;
    // A second unbind throws, because the first call nulls target. The view fields are then set to
    // null so the fragment drops its references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_startpatrol = null;
    target.lv_patroldate = null;
    target.ll_start = null;
    target.refresh_patrol = null;
  }
}
