/*
 * ButterKnife binding for the notification list screen. The constructor assigns the state layout,
 * the refresh view, the recycler view and the toolbar from their ids under a root view, and unbind
 * sets all four fields back to null. Each lookup fails if its view is missing or has another type.
 */
package com.cyvirix.maintenance.home.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.sushanqiang.statelayout.StateLayout;
import com.quavazo.main.R;

public class ManagerNotificationListActivity_ViewBinding implements Unbinder {
  private ManagerNotificationListActivity target;

  public ManagerNotificationListActivity_ViewBinding(ManagerNotificationListActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerNotificationListActivity_ViewBinding(ManagerNotificationListActivity target,
      View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ManagerNotificationListActivity target = this.target;
    // Clearing is allowed once; target is nulled next, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound view so the activity no longer holds them once bindings are cleared.
    target.state = null;
    target.fresh = null;
    target.rv = null;
    target.toolbar = null;
  }
}
