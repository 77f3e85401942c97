/*
 * Binds the three views that UnitBaseInfoFragment marks with @BindView. The constructor looks each
 * one up by id in the given layout and assigns it to the fragment's field, and unbind clears those
 * fields and drops the link to the fragment.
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

public class UnitBaseInfoFragment_ViewBinding implements Unbinder {
  private UnitBaseInfoFragment target;

  @UiThread
  public UnitBaseInfoFragment_ViewBinding(UnitBaseInfoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitBaseInfoFragment target = this.target;
    // Calling unbind twice throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.pb = null;
    target.fresh = null;
  }
}
