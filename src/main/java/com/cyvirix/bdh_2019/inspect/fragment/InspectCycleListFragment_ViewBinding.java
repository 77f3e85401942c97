/*
 * Links the three view fields of InspectCycleListFragment to views found by id in a layout. The
 * constructor looks up each view in source, checks its type and stores it, and unbind() clears the
 * fields and drops the fragment. Calling unbind() a second time throws IllegalStateException.
 */
package com.cyvirix.bdh_2019.inspect.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class InspectCycleListFragment_ViewBinding implements Unbinder {
  private InspectCycleListFragment target;

  @UiThread
  public InspectCycleListFragment_ViewBinding(InspectCycleListFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.textView124 = Utils.findRequiredViewAsType(source, R.id.textView124, "field 'textView124'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectCycleListFragment target = this.target;
    // Catches a repeated unbind, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
    target.textView124 = null;
  }
}
