/*
 * Binds the tv_date, rl_date, radio-button and arrow-image fields of a WbUnitAlarmInfoFragment to
 * views found under a given root view, and clears them again on unbind. The constructor must run
 * against an inflated layout before the fields are read, and unbind works only once.
 */
package com.cyvirix.maintain_company.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbUnitAlarmInfoFragment_ViewBinding implements Unbinder {
  private WbUnitAlarmInfoFragment target;

  public WbUnitAlarmInfoFragment_ViewBinding(WbUnitAlarmInfoFragment target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    // The list keeps the id order, so index 0 is rbn_1 and index 2 is rbn_3.
    target.rbnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_1, "field 'rbnlist'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn_2, "field 'rbnlist'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn_3, "field 'rbnlist'", RadioButton.class));
    // Index 0 is the left arrow and index 1 the right one.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    WbUnitAlarmInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.rl_date = null;
    target.rbnlist = null;
    target.ivlist = null;
  }
}
