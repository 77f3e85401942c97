/*
 * Binds StatisticsModeFragment's pager and tab layout from the inflated layout, and unbind clears
 * both.
 */
package com.cyvirix.main.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.util.view.NoSlipViewPager;
import com.quavazo.main.R;

public class StatisticsModeFragment_ViewBinding implements Unbinder {
  private StatisticsModeFragment target;

  public StatisticsModeFragment_ViewBinding(StatisticsModeFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlipViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.vp = null;
    target.tab = null;
  }
}
