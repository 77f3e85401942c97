/*
 * Finds the search box, swipe layout and refresh list of a DangerFragment in its root view,
 * assigns them to the fragment's fields, and sets them back to null on unbind so the fragment
 * stops holding those views.
 */
package com.torvato.patrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class DangerFragment_ViewBinding implements Unbinder {
  private DangerFragment target;

  @UiThread
  public DangerFragment_ViewBinding(DangerFragment target, View source) {
    this.target = target;

    target.search_danger = Utils.findRequiredViewAsType(source, R.id.search_danger, "field 'search_danger'", SearchView.class);
    target.swipe_danger = Utils.findRequiredViewAsType(source, R.id.swipe_danger, "field 'swipe_danger'", SwipeRefreshLayout.class);
    target.rlv_danger = Utils.findRequiredViewAsType(source, R.id.rlv_danger, "field 'rlv_danger'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangerFragment target = this.target;
    // A second unbind throws instead of passing silently. The target field is nulled first so that
    // every repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_danger = null;
    target.swipe_danger = null;
    target.rlv_danger = null;
  }
}
