/*
 * Looks up the activity's toolbar, refresh layout and list view by id and stores them in its
 * fields, then clears those fields on unbind.
 */
package com.cyvirix.maintain_company.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbProjectListActivity_ViewBinding implements Unbinder {
  private WbProjectListActivity target;

  @UiThread
  public WbProjectListActivity_ViewBinding(WbProjectListActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WbProjectListActivity_ViewBinding(WbProjectListActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes this throw, with the quoted field name in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    WbProjectListActivity target = this.target;
    // A second unbind call fails here, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fresh = null;
    target.lv = null;
  }
}
