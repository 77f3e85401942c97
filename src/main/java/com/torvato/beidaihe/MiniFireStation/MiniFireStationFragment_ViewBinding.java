/*
 * Binds the views of a MiniFireStationFragment layout to the fragment's fields and later clears
 * them. The constructor looks up each view by id under the given root view, casts it to the
 * field's type and stores it on the target. unbind nulls every bound field and drops the target,
 * so it can succeed only once per binding.
 */
package com.torvato.beidaihe.MiniFireStation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class MiniFireStationFragment_ViewBinding implements Unbinder {
  private MiniFireStationFragment target;

  @UiThread
  public MiniFireStationFragment_ViewBinding(MiniFireStationFragment target, View source) {
    this.target = target;

    target.map_mini = Utils.findRequiredViewAsType(source, R.id.map_mini, "field 'map_mini'", MapView.class);
    target.search_mini = Utils.findRequiredViewAsType(source, R.id.search_mini, "field 'search_mini'", SearchView.class);
    target.lv_mini = Utils.findRequiredViewAsType(source, R.id.lv_mini, "field 'lv_mini'", ListView.class);
    // The three title views go into one list in this order, and callers reach them by index 0, 1
    // and 2, so the order matters.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniFireStationFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_mini = null;
    target.search_mini = null;
    target.lv_mini = null;
    target.titles = null;
  }
}
