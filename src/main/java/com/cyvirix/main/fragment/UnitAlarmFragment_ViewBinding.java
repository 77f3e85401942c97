/*
 * Binds the three views that UnitAlarmFragment marks with @BindView. The constructor looks each
 * one up by id in the inflated layout and stores it on the fragment, and unbind sets them back to
 * null so the fragment keeps no references to its views.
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

public class UnitAlarmFragment_ViewBinding implements Unbinder {
  private UnitAlarmFragment target;

  @UiThread
  public UnitAlarmFragment_ViewBinding(UnitAlarmFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitAlarmFragment target = this.target;
    // A second unbind fails here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
    target.pb = null;
  }
}
