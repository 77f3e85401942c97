/*
 * Binds DevSysAnalyisActivity's back area, two charts, four buttons and header texts to their
 * layout views, and clears them on unbind. The back field ll_back comes from R.id.iv_back as a
 * LinearLayout. btnlist holds btn_1 to btn_4 in that order. A missing id or wrong view type throws
 * while binding.
 */
package com.cyvirix.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.quavazo.main.R;

public class DevSysAnalyisActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to refuse a second call.
   */
  private DevSysAnalyisActivity target;

  public DevSysAnalyisActivity_ViewBinding(DevSysAnalyisActivity target) {
    // Looks views up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DevSysAnalyisActivity_ViewBinding(DevSysAnalyisActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", LinearLayout.class);
    // The views must be MPAndroidChart BarChart and LineChart instances, or the typed lookup
    // throws.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", BarChart.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineChart.class);
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btnlist'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btnlist'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btnlist'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btnlist'", Button.class));
    // Index 0 is the title and index 1 is the save text, which the activity hides.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    DevSysAnalyisActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.bar = null;
    target.line = null;
    target.btnlist = null;
    target.titles = null;
  }
}
