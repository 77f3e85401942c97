/*
 * Connects StatisticsFragment's annotated fields to its layout. The constructor finds each
 * required view in source by id and assigns it, gathering the four title views into titles in
 * annotation order. unbind nulls those fields and can run only once, because a second call finds
 * target already cleared and throws IllegalStateException.
 */
package com.torvato.beidaihe.Statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // List order fixes the indices initView relies on: 0 back, 1 title, 2 area picker, 3 police
    // picker.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_2, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_statistics = null;
    target.ll = null;
    target.tv_num = null;
    target.tv_title = null;
    target.titles = null;
  }
}
