/*
 * Binds NewStatisticsFragment's radio group, pager and the two mode buttons from the inflated
 * layout, and unbind clears them again; a second unbind throws.
 */
package com.cyvirix.main.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NewStatisticsFragment_ViewBinding implements Unbinder {
  private NewStatisticsFragment target;

  public NewStatisticsFragment_ViewBinding(NewStatisticsFragment target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The order here is relied on by NewStatisticsFragment: index 0 is the day button and index 1
    // is the month button.
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_day, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn_mouth, "field 'rbns'", RadioButton.class));
  }

  @Override
  public void unbind() {
    NewStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.vp = null;
    target.rbns = null;
  }
}
