/*
 * Fills the three view fields of DayCensusActivity from its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup throws if the
 * id is absent or the view has another type.
 */
package com.cyvirix.dayCensus.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class DayCensusActivity_ViewBinding implements Unbinder {
  private DayCensusActivity target;

  @UiThread
  public DayCensusActivity_ViewBinding(DayCensusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayCensusActivity_ViewBinding(DayCensusActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DayCensusActivity target = this.target;
    // A second unbind call ends here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tab = null;
    target.vp = null;
  }
}
