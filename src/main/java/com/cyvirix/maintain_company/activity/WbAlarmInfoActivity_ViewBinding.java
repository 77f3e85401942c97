/*
 * Finds the ListView, SwipeRefreshLayout and Toolbar by id and writes them into
 * WbAlarmInfoActivity's fields, and unbind clears those fields again. The one-argument constructor
 * searches the activity's decor view. findRequiredViewAsType throws if an id is absent or the view
 * has a different type.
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

public class WbAlarmInfoActivity_ViewBinding implements Unbinder {
  private WbAlarmInfoActivity target;

  @UiThread
  public WbAlarmInfoActivity_ViewBinding(WbAlarmInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WbAlarmInfoActivity_ViewBinding(WbAlarmInfoActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WbAlarmInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.fresh = null;
    target.toolbar = null;
  }
}
