/*
 * Connects StatisticsStaticInfoFragment's annotated fields to its layout. Each required view is
 * found in source by id and assigned, and the two title views become titles in annotation order:
 * index 0 is the heading and index 1 is the view initView hides. unbind clears every field and
 * throws IllegalStateException if it is called again.
 */
package com.torvato.beidaihe.Statistics;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class StatisticsStaticInfoFragment_ViewBinding implements Unbinder {
  private StatisticsStaticInfoFragment target;

  public StatisticsStaticInfoFragment_ViewBinding(StatisticsStaticInfoFragment target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab_static_info = Utils.findRequiredViewAsType(source, R.id.tab_static_info, "field 'tab_static_info'", TabLayout.class);
    target.vp_static_info = Utils.findRequiredViewAsType(source, R.id.vp_static_info, "field 'vp_static_info'", ViewPager.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, 2131298503, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    StatisticsStaticInfoFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tab_static_info = null;
    target.vp_static_info = null;
    target.titles = null;
  }
}
