/*
 * Butter Knife binding for FdInfoCustomStatisticsFragment. The constructor finds the bar chart,
 * the pie chart and the two title TextViews in source and assigns them to the fragment's fields,
 * failing if any is missing. unbind nulls those fields and can run only once.
 */
package com.torvato.beidaihe.Statistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class FdInfoCustomStatisticsFragment_ViewBinding implements Unbinder {
  private FdInfoCustomStatisticsFragment target;

  public FdInfoCustomStatisticsFragment_ViewBinding(FdInfoCustomStatisticsFragment target,
      View source) {
    this.target = target;

    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", BarChart.class);
    target.pie = Utils.findRequiredViewAsType(source, R.id.pie, "field 'pie'", PieChart.class);
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    FdInfoCustomStatisticsFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.pie = null;
    target.tvlist = null;
  }
}
