/*
 * Binds the refresh container, list and progress bar of UnitWorkingDataFragment by id in the
 * inflated layout, and unbind clears these fields and drops the reference to the fragment.
 */
package com.cyvirix.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class UnitWorkingDataFragment_ViewBinding implements Unbinder {
  private UnitWorkingDataFragment target;

  @UiThread
  public UnitWorkingDataFragment_ViewBinding(UnitWorkingDataFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitWorkingDataFragment target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
    target.pb = null;
  }
}
