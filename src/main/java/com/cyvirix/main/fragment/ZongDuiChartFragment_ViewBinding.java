/*
 * Wires the fragment's two lists and its pie chart to their views by id, each one required and
 * checked against its expected type. On unbind it clears all three fields as well as its own
 * target.
 */
package com.cyvirix.main.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class ZongDuiChartFragment_ViewBinding implements Unbinder {
  private ZongDuiChartFragment target;

  public ZongDuiChartFragment_ViewBinding(ZongDuiChartFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pie = Utils.findRequiredViewAsType(source, R.id.pie, "field 'pie'", PieChart.class);
    target.lv_right = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lv_right'", ListView.class);
  }

  @Override
  public void unbind() {
    ZongDuiChartFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.pie = null;
    target.lv_right = null;
  }
}
