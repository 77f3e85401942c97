/*
 * Butter Knife view binding for KgNodeAlarmListActivity: the constructor finds the toolbar,
 * XRefreshView and RecyclerView under the given root, by default the window's decor view, and
 * stores them in the activity's fields. findRequiredViewAsType throws when a view is missing or of
 * the wrong type. unbind nulls those fields and throws if called a second time.
 */
package com.cyvirix.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class KgNodeAlarmListActivity_ViewBinding implements Unbinder {
  private KgNodeAlarmListActivity target;

  @UiThread
  public KgNodeAlarmListActivity_ViewBinding(KgNodeAlarmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KgNodeAlarmListActivity_ViewBinding(KgNodeAlarmListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KgNodeAlarmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fresh = null;
    target.rv = null;
  }
}
