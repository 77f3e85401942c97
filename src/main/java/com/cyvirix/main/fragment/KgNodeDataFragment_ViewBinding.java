/*
 * ButterKnife binder that fills KgNodeDataFragment's four view fields from an inflated layout and
 * clears them again on unbind.
 */
package com.cyvirix.main.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class KgNodeDataFragment_ViewBinding implements Unbinder {
  private KgNodeDataFragment target;

  /**
   * Each lookup throws if the view with that id is missing or has the wrong type. The quoted field
   * name is used in that error message.
   */
  public KgNodeDataFragment_ViewBinding(KgNodeDataFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    KgNodeDataFragment target = this.target;
    // Unbinding twice is rejected, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
    target.search = null;
    target.cl = null;
  }
}
