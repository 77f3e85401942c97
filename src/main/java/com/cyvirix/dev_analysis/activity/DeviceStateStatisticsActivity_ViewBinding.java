/*
 * Binds the DeviceStateStatisticsActivity view fields to views found by id, and nulls them again
 * on unbind. Each lookup requires the view to be present with the expected type. A second unbind
 * throws rather than doing nothing.
 */
package com.cyvirix.dev_analysis.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class DeviceStateStatisticsActivity_ViewBinding implements Unbinder {
  private DeviceStateStatisticsActivity target;

  @UiThread
  public DeviceStateStatisticsActivity_ViewBinding(DeviceStateStatisticsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceStateStatisticsActivity_ViewBinding(DeviceStateStatisticsActivity target,
      View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_dev_state_title = Utils.findRequiredViewAsType(source, R.id.lv_dev_state_title, "field 'lv_dev_state_title'", ListView.class);
    target.lv_dev_state_value = Utils.findRequiredViewAsType(source, R.id.lv_dev_state_value, "field 'lv_dev_state_value'", ListView.class);
    // tv_title goes in first and tv_more second, matching the activity's use of titles.get(0) for
    // the heading and titles.get(1) to hide the extra control.
    target.titles = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStateStatisticsActivity target = this.target;
    // Guards against a double unbind: once target is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.ll_back = null;
    target.lv_dev_state_title = null;
    target.lv_dev_state_value = null;
    target.titles = null;
  }
}
