/*
 * Finds the fragment's views by id and writes them into its package-visible fields; unbind clears
 * them again. A missing view, or one of the wrong type, fails at once through the ButterKnife
 * lookup, and unbind may run only once.
 */
package com.cyvirix.alarm.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class AlarmListFragment_ViewBinding implements Unbinder {
  private AlarmListFragment target;

  public AlarmListFragment_ViewBinding(AlarmListFragment target, View source) {
    this.target = target;

    target.fresh_alarm = Utils.findRequiredViewAsType(source, R.id.fresh_alarm, "field 'fresh_alarm'", SwipeRefreshLayout.class);
    target.lv_alarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lv_alarm'", RefreshListView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", RelativeLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    // Order matters: AlarmListFragment reads index 0 as the left arrow and index 1 as the right.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    AlarmListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these null, AlarmListFragment.hideProgress skips its work instead of touching released
    // views.
    target.fresh_alarm = null;
    target.lv_alarm = null;
    target.tv_date = null;
    target.ll_date = null;
    target.rl_bg = null;
    target.ivlist = null;
  }
}
