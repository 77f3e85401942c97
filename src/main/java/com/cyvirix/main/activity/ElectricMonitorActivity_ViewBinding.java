/*
 * Connects ElectricMonitorActivity's view fields to views found in a layout, and clears them on
 * unbind. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up each required view by id and type, and groups the two title views into the
 * titles list.
 */
package com.cyvirix.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class ElectricMonitorActivity_ViewBinding implements Unbinder {
  private ElectricMonitorActivity target;

  @UiThread
  public ElectricMonitorActivity_ViewBinding(ElectricMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricMonitorActivity_ViewBinding(ElectricMonitorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so each
    // of these ids must exist in the layout.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pie = Utils.findRequiredViewAsType(source, R.id.pie, "field 'pie'", PieChart.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // The list order sets titles.get(0) to the tv_title view and titles.get(1) to the tv_right
    // view, which the activity relies on.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricMonitorActivity target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv = null;
    target.pie = null;
    target.gv = null;
    target.fresh = null;
    target.titles = null;
  }
}
