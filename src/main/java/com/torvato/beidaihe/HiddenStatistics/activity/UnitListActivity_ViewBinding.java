/*
 * Wires UnitListActivity's @BindView and @BindViews fields to views found by id, failing if a
 * required view is missing or has the wrong type. The three title views go into one list in the
 * declared order. unbind nulls those fields and can run only once.
 */
package com.torvato.beidaihe.HiddenStatistics.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class UnitListActivity_ViewBinding implements Unbinder {
  private UnitListActivity target;

  public UnitListActivity_ViewBinding(UnitListActivity target) {
    // Without a given root, views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnitListActivity_ViewBinding(UnitListActivity target, View source) {
    this.target = target;

    target.ibn_action = Utils.findRequiredViewAsType(source, R.id.ibn_action, "field 'ibn_action'", ImageButton.class);
    target.search_unit = Utils.findRequiredViewAsType(source, R.id.search_unit, "field 'search_unit'", SearchView.class);
    target.fresh_unit = Utils.findRequiredViewAsType(source, R.id.fresh_unit, "field 'fresh_unit'", SwipeRefreshLayout.class);
    target.rlv_unit = Utils.findRequiredViewAsType(source, R.id.rlv_unit, "field 'rlv_unit'", RefreshListView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    UnitListActivity target = this.target;
    // A second call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibn_action = null;
    target.search_unit = null;
    target.fresh_unit = null;
    target.rlv_unit = null;
    target.btn_action = null;
    target.titles = null;
  }
}
