/*
 * Assigns MonitorInfoActivity's toolbar, tab strip and pager from the layout by id. The
 * one-argument constructor searches the window's decor view. Unbinding nulls the fields and may
 * run only once; a second call throws IllegalStateException.
 */
package com.cyvirix.alarm.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MonitorInfoActivity_ViewBinding implements Unbinder {
  private MonitorInfoActivity target;

  public MonitorInfoActivity_ViewBinding(MonitorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitorInfoActivity_ViewBinding(MonitorInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MonitorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.tab = null;
    target.vp = null;
  }
}
