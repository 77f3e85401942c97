/*
 * Connects the view fields of LocationAlarmInfoActivity to views in its layout and releases them
 * again. The one-argument constructor searches the activity's window decor view. Every lookup
 * requires the view to exist and to have the declared type. unbind nulls the same six fields and
 * may run only once.
 */
package com.cyvirix.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.util.view.NoSlipViewPager;
import com.quavazo.main.R;

public class LocationAlarmInfoActivity_ViewBinding implements Unbinder {
  private LocationAlarmInfoActivity target;

  @UiThread
  public LocationAlarmInfoActivity_ViewBinding(LocationAlarmInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationAlarmInfoActivity_ViewBinding(LocationAlarmInfoActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast to the field's type; a missing or wrongly typed view fails
    // here, and the quoted field name appears in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlipViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAlarmInfoActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.vp = null;
    target.tab = null;
    target.iv_back = null;
    target.iv_arrow = null;
    target.rl_title = null;
  }
}
