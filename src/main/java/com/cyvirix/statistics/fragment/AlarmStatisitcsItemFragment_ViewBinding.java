/*
 * Binds the alarm list fragment's views. The constructor looks up each view by id in the inflated
 * layout and stores it in the fragment's fields, and unbind clears those fields again.
 */
package com.cyvirix.statistics.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AlarmStatisitcsItemFragment_ViewBinding implements Unbinder {
  private AlarmStatisitcsItemFragment target;

  public AlarmStatisitcsItemFragment_ViewBinding(AlarmStatisitcsItemFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Order matters: index 0 is the left arrow and index 1 the right arrow, which the fragment
    // maps to handler messages 0 and 1.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    AlarmStatisitcsItemFragment target = this.target;
    // A second unbind call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.fresh = null;
    target.tv_date = null;
    target.ivlist = null;
  }
}
