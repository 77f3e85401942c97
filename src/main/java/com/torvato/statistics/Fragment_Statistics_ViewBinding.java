/*
 * Finds the fragment's views by resource id and assigns them to its fields after the parent
 * binding runs, then clears them on unbind. The two lists keep a fixed order, and the fragment
 * relies on index 0 and index 1 of each.
 */
package com.torvato.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.util.base.DateSelectFragment_ViewBinding;
import com.util.customView.swipemenulistview.SwipeMenuListView;
import com.quavazo.main.R;

public class Fragment_Statistics_ViewBinding extends DateSelectFragment_ViewBinding {
  private Fragment_Statistics target;

  public Fragment_Statistics_ViewBinding(Fragment_Statistics target, View source) {
    super(target, source);

    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.bar_statistics = Utils.findRequiredViewAsType(source, R.id.bar_statistics, "field 'bar_statistics'", BarChart.class);
    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", SwipeMenuListView.class);
    // Order matters: tv_zdtj becomes titles index 0 and tv_dwtj index 1. Likewise ll_zd is lilist
    // index 0 and ll_dw index 1.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_zdtj, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dwtj, "field 'titles'", TextView.class));
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_zd, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_dw, "field 'lilist'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    Fragment_Statistics target = this.target;
    // A second unbind throws, because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.bar_statistics = null;
    target.lv_statistics = null;
    target.titles = null;
    target.lilist = null;

    // The parent bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}
