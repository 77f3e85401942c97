/*
 * Binds the toolbar, tab strip, pager and add icon of InspectCycleListActivity to its fields, and
 * nulls those four fields again on unbind.
 */
package com.cyvirix.bdh_2019.inspect.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class InspectCycleListActivity_ViewBinding implements Unbinder {
  private InspectCycleListActivity target;

  public InspectCycleListActivity_ViewBinding(InspectCycleListActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InspectCycleListActivity_ViewBinding(InspectCycleListActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException, so the layout must
    // provide all four views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    InspectCycleListActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tab = null;
    target.vp = null;
    target.iv_add = null;
  }
}
