/*
 * Binds WbChartFragment's ListView and PieChart fields to views found by ID, requiring both to be
 * present with those types, and nulls them on unbind.
 */
package com.cyvirix.maintain_company.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class WbChartFragment_ViewBinding implements Unbinder {
  private WbChartFragment target;

  @UiThread
  public WbChartFragment_ViewBinding(WbChartFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pie = Utils.findRequiredViewAsType(source, R.id.pie, "field 'pie'", PieChart.class);
  }

  @Override
  public void unbind() {
    // Copying target first lets the fields be cleared after this.target is nulled; a repeat call
    // throws.
    WbChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.pie = null;
  }
}
