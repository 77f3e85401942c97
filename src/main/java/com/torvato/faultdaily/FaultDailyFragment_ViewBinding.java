/*
 * Connects FaultDailyFragment's view fields to views found in a source layout and later releases
 * them. The constructor looks each id up and fails if a required view is missing. titles is built
 * in the order title, tv_look, tv_unit, which the fragment's indices 0, 1 and 2 rely on. unbind
 * nulls every bound field and may run only once.
 */
package com.torvato.faultdaily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FaultDailyFragment_ViewBinding implements Unbinder {
  private FaultDailyFragment target;

  @UiThread
  public FaultDailyFragment_ViewBinding(FaultDailyFragment target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab_faultdaily = Utils.findRequiredViewAsType(source, R.id.tab_faultdaily, "field 'tab_faultdaily'", TabLayout.class);
    target.vp_faultdaily = Utils.findRequiredViewAsType(source, R.id.vp_faultdaily, "field 'vp_faultdaily'", ViewPager.class);
    target.titles = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'titles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultDailyFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tab_faultdaily = null;
    target.vp_faultdaily = null;
    target.titles = null;
  }
}
