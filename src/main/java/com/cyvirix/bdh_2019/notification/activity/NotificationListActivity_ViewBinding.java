/*
 * Binds the five views of NotificationListActivity by resource id onto its package-private fields
 * and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view, and findRequiredViewAsType fails when an id is missing or has the wrong type. After
 * unbind, the fields hold null and a second unbind throws IllegalStateException.
 */
package com.cyvirix.bdh_2019.notification.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
  private NotificationListActivity target;

  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    // The whole window is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.tv_delete_notification = Utils.findRequiredViewAsType(source, R.id.tv_delete_notification, "field 'tv_delete_notification'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationListActivity target = this.target;
    // Clearing target first is what lets unbind succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.iv_add = null;
    target.fresh = null;
    target.tv_delete_notification = null;
  }
}
