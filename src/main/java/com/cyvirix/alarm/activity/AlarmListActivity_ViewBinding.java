/*
 * Assigns AlarmListActivity's view fields from the layout by id and nulls them again on unbind.
 * findRequiredViewAsType throws if an id is missing or its view has another type. A second unbind
 * throws IllegalStateException because target is already cleared.
 */
package com.cyvirix.alarm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AlarmListActivity_ViewBinding implements Unbinder {
  private AlarmListActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public AlarmListActivity_ViewBinding(AlarmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmListActivity_ViewBinding(AlarmListActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Both ids go into one list in this order, so titles.get(0) is tv_distribute.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_distribute, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_distribute_today, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    AlarmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.ll_back = null;
    target.iv_qr_code = null;
    target.vp = null;
    target.titles = null;
  }
}
