/*
 * Binds the fragment's two ColumnChartView fields to chart_1 and chart_2 inside the given view and
 * nulls them on unbind. A missing id or a wrong view type throws during binding.
 */
package com.cyvirix.dayCensus.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class DayCensusFragment_ViewBinding implements Unbinder {
  private DayCensusFragment target;

  @UiThread
  public DayCensusFragment_ViewBinding(DayCensusFragment target, View source) {
    this.target = target;

    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart_1, "field 'chart1'", ColumnChartView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart_2, "field 'chart2'", ColumnChartView.class);
  }

  @Override
  public void unbind() {
    DayCensusFragment target = this.target;
    // Reached on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart1 = null;
    target.chart2 = null;
  }
}
