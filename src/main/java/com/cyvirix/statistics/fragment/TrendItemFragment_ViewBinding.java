/*
 * Binds the views of a TrendItemFragment layout to that fragment's fields, and clears them again
 * on unbind. The constructor looks up each required view by id inside the source view and assigns
 * it. unbind nulls the same fields and drops its own reference, so it can succeed only once per
 * binding.
 */
package com.cyvirix.statistics.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quavazo.main.R;

public class TrendItemFragment_ViewBinding implements Unbinder {
  private TrendItemFragment target;

  public TrendItemFragment_ViewBinding(TrendItemFragment target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // The list order follows the argument order: index 0 is the line_fire chart, 1 is line_water
    // and 2 is line_electric. Code that indexes linelist depends on this order.
    target.linelist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.line_fire, "field 'linelist'", LineChart.class),
        Utils.findRequiredViewAsType(source, R.id.line_water, "field 'linelist'", LineChart.class),
        Utils.findRequiredViewAsType(source, R.id.line_electric, "field 'linelist'", LineChart.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    TrendItemFragment target = this.target;
    // A second call finds target already null and throws, so a double unbind shows up as an error
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.fresh = null;
    target.linelist = null;
    target.ivlist = null;
  }
}
