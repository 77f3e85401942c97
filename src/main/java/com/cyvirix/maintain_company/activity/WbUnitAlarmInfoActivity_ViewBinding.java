/*
 * Binds the vp and toolbar fields of WbUnitAlarmInfoActivity to views in its layout and clears
 * them on unbind. The one-argument constructor searches from the window's decor view. unbind
 * throws once the target has already been cleared.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.util.view.NoSlipViewPager;
import com.quavazo.main.R;

public class WbUnitAlarmInfoActivity_ViewBinding implements Unbinder {
  private WbUnitAlarmInfoActivity target;

  public WbUnitAlarmInfoActivity_ViewBinding(WbUnitAlarmInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WbUnitAlarmInfoActivity_ViewBinding(WbUnitAlarmInfoActivity target, View source) {
    this.target = target;

    // The layout's vp must be a NoSlipViewPager, because the activity calls its setScanScroll.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlipViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WbUnitAlarmInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.toolbar = null;
  }
}
