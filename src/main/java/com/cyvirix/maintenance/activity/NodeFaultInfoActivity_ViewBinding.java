/*
 * Binds NodeFaultInfoActivity's refresh layout, toolbar, event list and title text by id when
 * constructed, and nulls them in unbind; once that has run, the activity's hideProgress skips the
 * cleared refresh layout.
 */
package com.cyvirix.maintenance.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NodeFaultInfoActivity_ViewBinding implements Unbinder {
  private NodeFaultInfoActivity target;

  public NodeFaultInfoActivity_ViewBinding(NodeFaultInfoActivity target) {
    // Uses the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NodeFaultInfoActivity_ViewBinding(NodeFaultInfoActivity target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_fault = Utils.findRequiredViewAsType(source, R.id.rv_fault, "field 'rv_fault'", RecyclerView.class);
    // Each lookup throws if the id is absent or its view is not of the requested type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeFaultInfoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.toolbar = null;
    target.rv_fault = null;
    target.tv_title = null;
  }
}
