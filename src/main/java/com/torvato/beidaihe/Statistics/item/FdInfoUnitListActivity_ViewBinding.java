/*
 * Connects FdInfoUnitListActivity's annotated fields to the views with the matching ids and
 * releases them again. The one-argument constructor searches the window's decor view, while the
 * other searches a given root. unbind nulls each bound field and may run only once.
 */
package com.torvato.beidaihe.Statistics.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class FdInfoUnitListActivity_ViewBinding implements Unbinder {
  private FdInfoUnitListActivity target;

  @UiThread
  public FdInfoUnitListActivity_ViewBinding(FdInfoUnitListActivity target) {
    // The decor view is the window's root, so every view in the activity layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FdInfoUnitListActivity_ViewBinding(FdInfoUnitListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the field name is
    // included in the message.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.fresh_unit = Utils.findRequiredViewAsType(source, R.id.fresh_unit, "field 'fresh_unit'", SwipeRefreshLayout.class);
    target.rlv_unit = Utils.findRequiredViewAsType(source, R.id.rlv_unit, "field 'rlv_unit'", RefreshListView.class);
    // The list keeps title1 at index 0 and title2 at index 1, the order the activity relies on.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title1, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.title2, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FdInfoUnitListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.fresh_unit = null;
    target.rlv_unit = null;
    target.titles = null;
  }
}
