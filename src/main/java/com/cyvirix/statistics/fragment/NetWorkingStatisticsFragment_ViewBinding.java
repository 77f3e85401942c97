/*
 * Binds the network statistics fragment's two lists by id into lvlist, left list first and right
 * list second. unbind sets lvlist to null, and a second unbind throws IllegalStateException.
 */
package com.cyvirix.statistics.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NetWorkingStatisticsFragment_ViewBinding implements Unbinder {
  private NetWorkingStatisticsFragment target;

  public NetWorkingStatisticsFragment_ViewBinding(NetWorkingStatisticsFragment target,
      View source) {
    this.target = target;

    // This order decides which list gets the label adapter (index 0) and which gets the value
    // adapter (index 1).
    target.lvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvlist'", ListView.class),
        Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvlist'", ListView.class));
  }

  @Override
  public void unbind() {
    NetWorkingStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvlist = null;
  }
}
