/*
 * Assigns Fragement_summary's view fields from the inflated layout in the form ButterKnife uses
 * for @BindView and @BindViews, and clears them again on unbind.
 */
package com.torvato.summary;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyViewPager;
import com.quavazo.main.R;

public class Fragement_summary_ViewBinding implements Unbinder {
  private Fragement_summary target;

  @UiThread
  public Fragement_summary_ViewBinding(Fragement_summary target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_summary, "field 'vp'", MyViewPager.class);
    target.tab_summary = Utils.findRequiredViewAsType(source, R.id.tab_summary, "field 'tab_summary'", TabLayout.class);
    // The list order is txt_back then txt_title, which the fragment relies on through
    // tvlist.get(0) and get(1).
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    Fragement_summary target = this.target;
    // The first unbind clears target, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tab_summary = null;
    target.tvlist = null;
  }
}
