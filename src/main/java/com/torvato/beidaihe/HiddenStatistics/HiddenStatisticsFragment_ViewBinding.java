/*
 * Butter Knife binding for HiddenStatisticsFragment. The constructor looks up each required view
 * in source and assigns it to the fragment's fields, throwing if an id is missing or a view has
 * the wrong type; unbind() later nulls those fields.
 */
package com.torvato.beidaihe.HiddenStatistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class HiddenStatisticsFragment_ViewBinding implements Unbinder {
  private HiddenStatisticsFragment target;

  public HiddenStatisticsFragment_ViewBinding(HiddenStatisticsFragment target, View source) {
    this.target = target;

    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
    // The fragment's index-based code relies on this order: 0 ok, 1 normal, 2 high, 3 unit, 4 big,
    // 5 area.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvlist'", TextView.class));
    // ll_ok, ll9, linearLayout8 and linearLayout7 map in this order to the statuses wired at
    // indexes 0 to 3 in initView.
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll9, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayout8, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'lilist'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    HiddenStatisticsFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
    target.lv_statistics = null;
    target.tvlist = null;
    target.lilist = null;
  }
}
