/*
 * Connects WorkStatisticsFragment's view fields to views in its inflated layout using
 * ButterKnife's helpers, and clears them again. The constructor requires every view ID to be
 * present. The order inside each list matters to the fragment. In titles, index 0 is the back
 * button, 1 is the title and 2 is the right-hand action. In lilist and tvlist, index 0 is the
 * start of the range and 1 is the end.
 */
package com.torvato.beidaihe.WorkStatistics;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WorkStatisticsFragment_ViewBinding implements Unbinder {
  private WorkStatisticsFragment target;

  public WorkStatisticsFragment_ViewBinding(WorkStatisticsFragment target, View source) {
    this.target = target;

    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
    target.btn_query = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btn_query'", Button.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'lilist'", LinearLayout.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_startdate, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    WorkStatisticsFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields again. Setting target to null is
    // what marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_statistics = null;
    target.btn_action = null;
    target.btn_query = null;
    target.titles = null;
    target.lilist = null;
    target.tvlist = null;
  }
}
