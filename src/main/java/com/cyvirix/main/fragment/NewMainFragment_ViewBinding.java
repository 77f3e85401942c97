/*
 * Wires the views of NewMainFragment's layout into that fragment's fields and clears them again.
 * The constructor runs once the fragment's view exists: it looks up each id under source and
 * stores the view with its type. unbind detaches the fragment and nulls every field the
 * constructor set, and each binding instance may be unbound only once.
 */
package com.cyvirix.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NewMainFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private NewMainFragment target;

  @UiThread
  public NewMainFragment_ViewBinding(NewMainFragment target, View source) {
    this.target = target;

    target.vp_chart = Utils.findRequiredViewAsType(source, R.id.vp_chart, "field 'vp_chart'", ViewPager.class);
    target.gv_main = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gv_main'", GridView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.lv_sys = Utils.findRequiredViewAsType(source, R.id.lv_sys, "field 'lv_sys'", ListView.class);
    target.rl_zongd = Utils.findRequiredViewAsType(source, R.id.rl_zongd, "field 'rl_zongd'", LinearLayout.class);
    target.lv_zongdui = Utils.findRequiredViewAsType(source, R.id.lv_zongdui, "field 'lv_zongdui'", ListView.class);
    target.ll_danger = Utils.findRequiredViewAsType(source, R.id.ll_danger, "field 'll_danger'", LinearLayout.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // List order follows the ids as given, not their names: index 0 is iv_left, 1 is iv_right and
    // 2 is iv_middle, so any code indexing iv_chart_icons must use that order.
    target.iv_chart_icons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_chart_icons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_chart_icons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'iv_chart_icons'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_chart = null;
    target.gv_main = null;
    target.tv_more = null;
    target.lv_sys = null;
    target.rl_zongd = null;
    target.lv_zongdui = null;
    target.ll_danger = null;
    target.fresh = null;
    target.iv_chart_icons = null;
  }
}
