/*
 * Binds FDFormsFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up the tab strip, the pager and three title views by id and fails at once if
 * one is missing or has the wrong type. unbind sets the same fields to null.
 */
package com.torvato.beidaihe.HiddenStatistics;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FDFormsFragment_ViewBinding implements Unbinder {
  private FDFormsFragment target;

  public FDFormsFragment_ViewBinding(FDFormsFragment target, View source) {
    this.target = target;

    target.tab_form = Utils.findRequiredViewAsType(source, R.id.tab_form, "field 'tab_form'", TabLayout.class);
    target.vp_form = Utils.findRequiredViewAsType(source, R.id.vp_form, "field 'vp_form'", ViewPager.class);
    // The order of the ids here fixes the titles indexes 0, 1 and 2 that the fragment uses.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    FDFormsFragment target = this.target;
    // Because target is cleared on the first call, a second unbind fails with this exception
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_form = null;
    target.vp_form = null;
    target.titles = null;
  }
}
