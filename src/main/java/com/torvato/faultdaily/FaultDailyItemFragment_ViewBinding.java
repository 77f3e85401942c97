/*
 * Connects the fragment's two view fields to their layout views by id and clears them again on
 * unbind. findRequiredViewAsType fails if a view is absent or of the wrong type. unbind may run
 * once only; a second call throws because target is already null.
 */
package com.torvato.faultdaily;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class FaultDailyItemFragment_ViewBinding implements Unbinder {
  private FaultDailyItemFragment target;

  public FaultDailyItemFragment_ViewBinding(FaultDailyItemFragment target, View source) {
    this.target = target;

    target.fresh_faultdaily = Utils.findRequiredViewAsType(source, R.id.fresh_faultdaily, "field 'fresh_faultdaily'", SwipeRefreshLayout.class);
    target.rlv_faultdaily = Utils.findRequiredViewAsType(source, R.id.rlv_faultdaily, "field 'rlv_faultdaily'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    FaultDailyItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh_faultdaily = null;
    target.rlv_faultdaily = null;
  }
}
