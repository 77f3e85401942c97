/*
 * Finds the notice list fragment's swipe layout and list view by id in the inflated layout and
 * assigns them to its fields; unbind nulls them. A missing or wrongly typed view makes the lookup
 * throw.
 */
package com.torvato.notice.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class Fragment_notelist_ViewBinding implements Unbinder {
  private Fragment_notelist target;

  @UiThread
  public Fragment_notelist_ViewBinding(Fragment_notelist target, View source) {
    this.target = target;

    target.rf_notelist = Utils.findRequiredViewAsType(source, R.id.rf_notelist, "field 'rf_notelist'", SwipeRefreshLayout.class);
    target.rl_notelist = Utils.findRequiredViewAsType(source, R.id.rl_notelist, "field 'rl_notelist'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_notelist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw rather than repeat the
    // clearing.
    this.target = null;

    target.rf_notelist = null;
    target.rl_notelist = null;
  }
}
