/*
 * Fills the page's pie chart and bar chart fields from the inflated view, failing if either id is
 * missing or has another type. unbind sets both to null, and a second unbind throws
 * IllegalStateException.
 */
package com.torvato.mession.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class TaskStatisticsItemFragment_ViewBinding implements Unbinder {
  private TaskStatisticsItemFragment target;

  @UiThread
  public TaskStatisticsItemFragment_ViewBinding(TaskStatisticsItemFragment target, View source) {
    this.target = target;

    target.piechart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'piechart'", PieChart.class);
    target.barchart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barchart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskStatisticsItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding drops its reference to the fragment.
    this.target = null;

    target.piechart = null;
    target.barchart = null;
  }
}
