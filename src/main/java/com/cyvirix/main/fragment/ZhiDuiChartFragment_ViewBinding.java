/*
 * Wires the fragment's list and pie chart fields to their views in the inflated layout, and clears
 * them again on unbind. Both views are required and are looked up by id with the expected type.
 */
package com.cyvirix.main.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class ZhiDuiChartFragment_ViewBinding implements Unbinder {
  private ZhiDuiChartFragment target;

  public ZhiDuiChartFragment_ViewBinding(ZhiDuiChartFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pie = Utils.findRequiredViewAsType(source, R.id.pie, "field 'pie'", PieChart.class);
  }

  @Override
  public void unbind() {
    ZhiDuiChartFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.pie = null;
  }
}
