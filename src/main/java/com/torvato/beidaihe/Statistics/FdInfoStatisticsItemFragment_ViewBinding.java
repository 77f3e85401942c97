/*
 * Butter Knife binding for FdInfoStatisticsItemFragment. The constructor finds tv_title1 (held as
 * tv_num), the list view and the swipe layout in source and assigns them to the fragment, failing
 * if any is missing. unbind nulls those three fields.
 */
package com.torvato.beidaihe.Statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FdInfoStatisticsItemFragment_ViewBinding implements Unbinder {
  private FdInfoStatisticsItemFragment target;

  public FdInfoStatisticsItemFragment_ViewBinding(FdInfoStatisticsItemFragment target,
      View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_num'", TextView.class);
    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
    target.fresh_statistics = Utils.findRequiredViewAsType(source, R.id.fresh_statistics, "field 'fresh_statistics'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FdInfoStatisticsItemFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.lv_statistics = null;
    target.fresh_statistics = null;
  }
}
