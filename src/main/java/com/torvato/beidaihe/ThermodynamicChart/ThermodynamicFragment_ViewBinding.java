/*
 * Binds ThermodynamicFragment's annotated view fields to views found by id in source, and clears
 * them again on unbind.
 */
package com.torvato.beidaihe.ThermodynamicChart;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.util.view.NoSlipViewPager;
import com.quavazo.main.R;

public class ThermodynamicFragment_ViewBinding implements Unbinder {
  private ThermodynamicFragment target;

  public ThermodynamicFragment_ViewBinding(ThermodynamicFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, Utils throws,
    // and the quoted field name appears in that error.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlipViewPager.class);
    // The list keeps title1 at index 0 and title2 at index 1, which is the order the fragment
    // relies on.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title2, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    ThermodynamicFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tab = null;
    target.vp = null;
    target.titles = null;
  }
}
