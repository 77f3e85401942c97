/*
 * ButterKnife binder that assigns LocationAlarmInfoFragment's chart, text, list and scroll views
 * from an inflated layout, groups the paired views into lists, and nulls everything on unbind.
 */
package com.cyvirix.main.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class LocationAlarmInfoFragment_ViewBinding implements Unbinder {
  private LocationAlarmInfoFragment target;

  public LocationAlarmInfoFragment_ViewBinding(LocationAlarmInfoFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a mismatched view type throws here before any
    // field is used.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ColumnChartView.class);
    target.tv_alarm_date = Utils.findRequiredViewAsType(source, R.id.tv_alarm_date, "field 'tv_alarm_date'", TextView.class);
    target.tv_alarm_num = Utils.findRequiredViewAsType(source, R.id.tv_alarm_num, "field 'tv_alarm_num'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // The list order follows the ids. Index 0 is title1 and index 1 is title2, which is the order
    // freshUI uses through get(0) and get(1). The values and lv_titles lists follow the same
    // pattern.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title2, "field 'titles'", TextView.class));
    target.values = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.value1, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value2, "field 'values'", TextView.class));
    target.lv_titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lv_title1, "field 'lv_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lv_title2, "field 'lv_titles'", TextView.class));
  }

  @Override
  public void unbind() {
    LocationAlarmInfoFragment target = this.target;
    // A second unbind call fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, including the three lists.
    target.bar = null;
    target.tv_alarm_date = null;
    target.tv_alarm_num = null;
    target.lv = null;
    target.scroll = null;
    target.titles = null;
    target.values = null;
    target.lv_titles = null;
  }
}
