/*
 * Binds UnitAlarmDetailsActivity's toolbar, title text, tab layout and view pager fields to views
 * found by id, and unbind() clears them again. initView and initListener dereference these fields,
 * so binding must happen before those methods run.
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

public class UnitAlarmDetailsActivity_ViewBinding implements Unbinder {
  private UnitAlarmDetailsActivity target;

  public UnitAlarmDetailsActivity_ViewBinding(UnitAlarmDetailsActivity target) {
    // Searches the activity window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public UnitAlarmDetailsActivity_ViewBinding(UnitAlarmDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UnitAlarmDetailsActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tab = null;
    target.vp = null;
  }
}
