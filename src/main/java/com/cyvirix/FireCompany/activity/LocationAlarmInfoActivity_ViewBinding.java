/*
 * Connects LocationAlarmInfoActivity's annotated view fields to views found by id under a root
 * view, casting each to its field's type; unbind later sets them back to null.
 */
package com.cyvirix.FireCompany.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.FireCompany.util.SlidingTabLayout;
import com.quavazo.main.R;

public class LocationAlarmInfoActivity_ViewBinding implements Unbinder {
  private LocationAlarmInfoActivity target;

  public LocationAlarmInfoActivity_ViewBinding(LocationAlarmInfoActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LocationAlarmInfoActivity_ViewBinding(LocationAlarmInfoActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type; the quoted field name
    // goes into that message.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationAlarmInfoActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.toolbar = null;
    target.tab = null;
    target.tv_title = null;
  }
}
