/*
 * Binds the tab bar and the pager of UnitEquipFragment by id in the inflated layout, and unbind
 * sets both back to null once the views are no longer in use.
 */
package com.cyvirix.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class UnitEquipFragment_ViewBinding implements Unbinder {
  private UnitEquipFragment target;

  @UiThread
  public UnitEquipFragment_ViewBinding(UnitEquipFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitEquipFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
