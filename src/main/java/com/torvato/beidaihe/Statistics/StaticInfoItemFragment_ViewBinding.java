/*
 * Finds each view the fragment needs inside the given root view and stores it in the matching
 * field. unbind clears those fields again so the fragment no longer holds its views. All eight
 * fields are set in the constructor, and unbind clears all eight.
 */
package com.torvato.beidaihe.Statistics;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class StaticInfoItemFragment_ViewBinding implements Unbinder {
  private StaticInfoItemFragment target;

  public StaticInfoItemFragment_ViewBinding(StaticInfoItemFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
    target.fresh_statistics = Utils.findRequiredViewAsType(source, R.id.fresh_statistics, "field 'fresh_statistics'", SwipeRefreshLayout.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.btn_zdy = Utils.findRequiredViewAsType(source, R.id.btn_zdy, "field 'btn_zdy'", FloatingActionButton.class);
    // Lists keep the order given, so index 0 is always the first id. The fragment relies on that
    // when it calls get(0) and get(1).
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbs, "field 'titles'", TextView.class));
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rlist'", RelativeLayout.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'ivlist'", ImageView.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    StaticInfoItemFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_statistics = null;
    target.fresh_statistics = null;
    target.v1 = null;
    target.btn_zdy = null;
    target.titles = null;
    target.rlist = null;
    target.ivlist = null;
    target.tvlist = null;
  }
}
