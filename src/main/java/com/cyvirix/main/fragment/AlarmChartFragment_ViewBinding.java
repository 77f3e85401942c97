/*
 * Finds the ListView and PieChart in the root view and assigns them to AlarmChartFragment's
 * fields. unbind nulls those fields, and calling it a second time throws IllegalStateException.
 */
package com.cyvirix.main.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class AlarmChartFragment_ViewBinding implements Unbinder {
  private AlarmChartFragment target;

  public AlarmChartFragment_ViewBinding(AlarmChartFragment target, View source) {
    this.target = target;

    // Butterknife's required lookup throws if the id is missing or the view has a different type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pie = Utils.findRequiredViewAsType(source, R.id.pie, "field 'pie'", PieChart.class);
  }

  @Override
  public void unbind() {
    AlarmChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.pie = null;
  }
}
