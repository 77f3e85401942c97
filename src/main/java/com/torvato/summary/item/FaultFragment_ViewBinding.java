/*
 * Connects FaultFragment's six view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fills every field at once. Each lookup carries the field's
 * name, so a missing view or a view of the wrong type fails with an error that names the field.
 * After unbind the fragment's view fields are null and must not be touched.
 */
package com.torvato.summary.item;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.util.customView.MyScrollView;
import com.quavazo.main.R;

public class FaultFragment_ViewBinding implements Unbinder {
  private FaultFragment target;

  public FaultFragment_ViewBinding(FaultFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mChart'", BarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.lv_summary = Utils.findRequiredViewAsType(source, R.id.lv_summary, "field 'lv_summary'", ListView.class);
    target.ll_header_summary = Utils.findRequiredViewAsType(source, R.id.ll_header_summary, "field 'll_header_summary'", LinearLayout.class);
    target.scroll_summary = Utils.findRequiredViewAsType(source, R.id.scroll_summary, "field 'scroll_summary'", MyScrollView.class);
    target.btn_float = Utils.findRequiredViewAsType(source, R.id.btn_float, "field 'btn_float'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FaultFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.pieChart = null;
    target.lv_summary = null;
    target.ll_header_summary = null;
    target.scroll_summary = null;
    target.btn_float = null;
  }
}
