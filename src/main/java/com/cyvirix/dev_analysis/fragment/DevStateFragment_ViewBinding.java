/*
 * Assigns DevStateFragment's chart, layout and title fields from the inflated view after the
 * parent binding has set its own fields, and clears them on unbind. Each lookup is required, so a
 * missing id or a wrong view type fails at bind time instead of later inside the fragment.
 */
package com.cyvirix.dev_analysis.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.util.base.DateSelectFragment_ViewBinding;
import com.quavazo.main.R;

public class DevStateFragment_ViewBinding extends DateSelectFragment_ViewBinding {
  private DevStateFragment target;

  public DevStateFragment_ViewBinding(DevStateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineChart.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar_dev_state, "field 'bar'", BarChart.class);
    target.pie = Utils.findRequiredViewAsType(source, R.id.pie_dev_state, "field 'pie'", PieChart.class);
    // The headers are listed in this order, which is the index order shoSyswData relies on: the
    // bar title first, then the pie title.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pie_title, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    DevStateFragment target = this.target;
    // Calling unbind a second time throws. This class clears its own fields before the parent
    // clears the fields it bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.line = null;
    target.bar = null;
    target.pie = null;
    target.titles = null;

    super.unbind();
  }
}
