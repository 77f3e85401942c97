/*
 * Binds NotificationDetailActivity's toolbar, list and layout fields by id under a root view, and
 * fails with the field name if a view is missing or has the wrong type. unbind sets the fields
 * back to null and may run only once.
 */
package com.cyvirix.bdh_2019.notification.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  private NotificationDetailActivity target;

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    // By default the window's decor view is the root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cl_notification_detail = Utils.findRequiredViewAsType(source, R.id.cl_notification_detail, "field 'cl_notification_detail'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.cl_notification_detail = null;
  }
}
