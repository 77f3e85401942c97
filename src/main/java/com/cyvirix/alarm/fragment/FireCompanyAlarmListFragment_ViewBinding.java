/*
 * Connects FireCompanyAlarmListFragment's fields to the views in its inflated layout and clears
 * them again on unbind. Each lookup requires a view with that id and type, so a missing or
 * mismatched view fails at bind time rather than later.
 */
package com.cyvirix.alarm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FireCompanyAlarmListFragment_ViewBinding implements Unbinder {
  private FireCompanyAlarmListFragment target;

  @UiThread
  public FireCompanyAlarmListFragment_ViewBinding(FireCompanyAlarmListFragment target, View source) {
    this.target = target;

    target.fresh_alarm = Utils.findRequiredViewAsType(source, R.id.fresh_alarm, "field 'fresh_alarm'", SwipeRefreshLayout.class);
    target.lv_alarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lv_alarm'", ListView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", RelativeLayout.class);
    // Index 0 is the left arrow and index 1 the right; the fragment maps them to handler messages
    // 0 and 1.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FireCompanyAlarmListFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its hideProgress and showData check
    // for.
    target.fresh_alarm = null;
    target.lv_alarm = null;
    target.tv_date = null;
    target.ll_date = null;
    target.ivlist = null;
  }
}
