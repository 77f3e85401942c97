/*
 * Binds the history fragment's swipe layout and list fields by id from its view, failing if either
 * is missing or of the wrong type. unbind nulls both and drops the target, so calling it twice
 * throws IllegalStateException.
 */
package com.torvato.jiance.fas;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class FasHisAlarmFragment_ViewBinding implements Unbinder {
  private FasHisAlarmFragment target;

  public FasHisAlarmFragment_ViewBinding(FasHisAlarmFragment target, View source) {
    this.target = target;

    target.refresh_fas = Utils.findRequiredViewAsType(source, R.id.refresh_fas, "field 'refresh_fas'", SwipeRefreshLayout.class);
    target.rlv_fas = Utils.findRequiredViewAsType(source, R.id.rlv_fas, "field 'rlv_fas'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    FasHisAlarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_fas = null;
    target.rlv_fas = null;
  }
}
