/*
 * Connects the RecyclerView, SearchView and Toolbar fields of MonitorChannelActivity to views in
 * its layout and releases them again. The one-argument constructor searches the window decor view,
 * and unbind nulls the three fields and may run only once.
 */
package com.cyvirix.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MonitorChannelActivity_ViewBinding implements Unbinder {
  private MonitorChannelActivity target;

  @UiThread
  public MonitorChannelActivity_ViewBinding(MonitorChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorChannelActivity_ViewBinding(MonitorChannelActivity target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to its field type, and a missing or mistyped view
    // fails here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorChannelActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.search = null;
    target.toolbar = null;
  }
}
