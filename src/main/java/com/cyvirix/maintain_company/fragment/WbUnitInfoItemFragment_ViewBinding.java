/*
 * Binds the swipe layout, list, date label, date row and the two arrow images of a
 * WbUnitInfoItemFragment from its inflated layout, and releases them on unbind. A required view
 * that is missing or of another type makes the constructor throw, and unbind works only once.
 */
package com.cyvirix.maintain_company.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbUnitInfoItemFragment_ViewBinding implements Unbinder {
  private WbUnitInfoItemFragment target;

  public WbUnitInfoItemFragment_ViewBinding(WbUnitInfoItemFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    // The order matters: the fragment treats index 0 as the left arrow, which sends message 0, and
    // index 1 as the right.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    WbUnitInfoItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws instead of running again.
    this.target = null;

    target.fresh = null;
    target.lv = null;
    target.tv_date = null;
    target.rl_date = null;
    target.ivlist = null;
  }
}
