/*
 * Binds UnitAlarmCountActivity's toolbar, title text, tab layout and view pager fields to views
 * found by id, and unbind() clears them again. The activity's initView and initListener
 * dereference these fields, so binding must happen before those methods run.
 */
package com.cyvirix.FireCompany.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class UnitAlarmCountActivity_ViewBinding implements Unbinder {
  private UnitAlarmCountActivity target;

  /**
   * Searches the activity window's decor view when no other root is given.
   */
  public UnitAlarmCountActivity_ViewBinding(UnitAlarmCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitAlarmCountActivity_ViewBinding(UnitAlarmCountActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UnitAlarmCountActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tab = null;
    target.vp = null;
  }
}
