/*
 * Binds the toolbar and vp fields of WbUnitInfoActivity to views in its layout and clears them on
 * unbind. The one-argument constructor searches from the window's decor view. A second unbind
 * throws, because the stored target is already null.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbUnitInfoActivity_ViewBinding implements Unbinder {
  private WbUnitInfoActivity target;

  public WbUnitInfoActivity_ViewBinding(WbUnitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WbUnitInfoActivity_ViewBinding(WbUnitInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // vp is looked up as a plain ViewPager, matching the activity's field type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WbUnitInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vp = null;
  }
}
