/*
 * Binds EquipListActivity's search box, swipe-refresh layout, refresh list, back bar, query bar,
 * title views and filter buttons to its fields with Butter Knife, and clears them in unbind. Every
 * lookup is required, so a layout missing any of these ids fails at bind time. The activity reads
 * titles and btnlist by position, so the list order here matters.
 */
package com.torvato.patrol_new.nfc_connection.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class EquipListActivity_ViewBinding implements Unbinder {
  private EquipListActivity target;

  public EquipListActivity_ViewBinding(EquipListActivity target) {
    // The window's decor view is used as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public EquipListActivity_ViewBinding(EquipListActivity target, View source) {
    this.target = target;

    target.search_equip = Utils.findRequiredViewAsType(source, R.id.search_equip, "field 'search_equip'", SearchView.class);
    target.fresh_equip = Utils.findRequiredViewAsType(source, R.id.fresh_equip, "field 'fresh_equip'", SwipeRefreshLayout.class);
    target.rlv_equip = Utils.findRequiredViewAsType(source, R.id.rlv_equip, "field 'rlv_equip'", RefreshListView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ll_query = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
    // Index 0 is the center title, which shows the query type. Index 1 is the right title, which
    // opens the type dialog.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
    // Index 0 is the subsystem button and index 1 is the device-type button. The activity checks
    // index 0's text before enabling the device-type lookup.
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_sys, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnlist'", Button.class));
  }

  @Override
  public void unbind() {
    // Clearing the target first makes any later unbind throw instead of repeating the cleanup.
    EquipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_equip = null;
    target.fresh_equip = null;
    target.rlv_equip = null;
    target.ll_back = null;
    target.ll_query = null;
    target.titles = null;
    target.btnlist = null;
  }
}
