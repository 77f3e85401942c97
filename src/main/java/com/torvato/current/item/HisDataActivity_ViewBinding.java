/*
 * Connects HisDataActivity's annotated fields to the views of its layout. The one-argument
 * constructor searches the window's decor view; the two-argument one searches any given root. Each
 * lookup is required and typed: a missing id or wrong class fails with a message naming the field.
 * unbind drops the link and nulls every field it set.
 */
package com.torvato.current.item;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quavazo.main.R;

public class HisDataActivity_ViewBinding implements Unbinder {
  private HisDataActivity target;

  public HisDataActivity_ViewBinding(HisDataActivity target) {
    // The decor view holds the content only after the activity has set its layout, so binding must
    // come after that.
    this(target, target.getWindow().getDecorView());
  }

  public HisDataActivity_ViewBinding(HisDataActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_current_value = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'tv_current_value'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // The six lookups run in tv_value1 to tv_value6 order, which fixes the list indices the
    // activity writes to.
    target.values = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'values'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'values'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'values'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'values'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'values'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'values'", TextView.class));
  }

  @Override
  public void unbind() {
    HisDataActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any further unbind call fail fast rather than touch the
    // activity again.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_current_value = null;
    target.tv_unit = null;
    target.line_chart = null;
    target.tv_no_data = null;
    target.fresh = null;
    target.values = null;
  }
}
