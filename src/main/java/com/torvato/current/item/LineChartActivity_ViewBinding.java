/*
 * Binds LineChartActivity's line_his to the required LineChart with that id under the given root,
 * or under the window decor view. unbind clears the field and throws IllegalStateException when
 * called twice.
 */
package com.torvato.current.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quavazo.main.R;

public class LineChartActivity_ViewBinding implements Unbinder {
  private LineChartActivity target;

  public LineChartActivity_ViewBinding(LineChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineChartActivity_ViewBinding(LineChartActivity target, View source) {
    this.target = target;

    target.line_his = Utils.findRequiredViewAsType(source, R.id.line_his, "field 'line_his'", LineChart.class);
  }

  @Override
  public void unbind() {
    LineChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only this one field is bound, so it is the only one cleared.
    target.line_his = null;
  }
}
