/*
 * Butter Knife binding for FdInfoStatisticsFragment. The constructor finds the back layout, the
 * tab layout, the pager and both title TextViews in source and assigns them to the fragment,
 * failing if any is missing. unbind then nulls every field it set.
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

public class FdInfoStatisticsFragment_ViewBinding implements Unbinder {
  private FdInfoStatisticsFragment target;

  public FdInfoStatisticsFragment_ViewBinding(FdInfoStatisticsFragment target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab_statistics = Utils.findRequiredViewAsType(source, R.id.tab_statistics, "field 'tab_statistics'", TabLayout.class);
    target.vp_statistics = Utils.findRequiredViewAsType(source, R.id.vp_statistics, "field 'vp_statistics'", ViewPager.class);
    // Order matters: titles.get(0) is tv_title1 and titles.get(1) is tv_title2, matching how
    // initView uses them.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    FdInfoStatisticsFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tab_statistics = null;
    target.vp_statistics = null;
    target.titles = null;
  }
}
