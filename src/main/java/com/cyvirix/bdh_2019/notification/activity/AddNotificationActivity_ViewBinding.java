/*
 * Binds AddNotificationActivity's view fields: each one is looked up by id under a root view and
 * cast to its type, and unbind sets them back to null. Utils.findRequiredViewAsType throws if a
 * view is missing or has the wrong type, and the quoted field name appears in that error.
 */
package com.cyvirix.bdh_2019.notification.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AddNotificationActivity_ViewBinding implements Unbinder {
  private AddNotificationActivity target;

  public AddNotificationActivity_ViewBinding(AddNotificationActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddNotificationActivity_ViewBinding(AddNotificationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_send = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'iv_send'", ImageView.class);
    target.edt_notification_title = Utils.findRequiredViewAsType(source, R.id.edt_notification_title, "field 'edt_notification_title'", EditText.class);
    target.edt_notification_content = Utils.findRequiredViewAsType(source, R.id.edt_notification_content, "field 'edt_notification_content'", EditText.class);
    target.rv_files = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rv_files'", RecyclerView.class);
    target.fbtn_files = Utils.findRequiredViewAsType(source, R.id.fbtn_files, "field 'fbtn_files'", FloatingActionButton.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AddNotificationActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbinding.
    target.toolbar = null;
    target.iv_send = null;
    target.edt_notification_title = null;
    target.edt_notification_content = null;
    target.rv_files = null;
    target.fbtn_files = null;
    target.cl = null;
  }
}
