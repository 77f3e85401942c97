/*
 * Finds HomePageFragment's swipe layout and six view lists in the root view and stores them in
 * fixed orders that the fragment indexes into. unbind nulls every field, and calling it a second
 * time throws IllegalStateException. Each lookup throws if its id is missing or the view has a
 * different type.
 */
package com.cyvirix.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Refresh container whose listener and spinner the fragment controls.
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // Thirteen title views in id order; index i shows the title of the i-th data item, so
    // reordering these ids changes where each item appears.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title2, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title3, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title4, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title5, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title6, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title7, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title8, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title9, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title10, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title11, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title12, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title13, "field 'titles'", TextView.class));
    // Thirteen value views in the same order as titles. Index 0 opens the unfiltered alarm list,
    // and indices 0 and 5 to 8 get the asset font.
    target.values = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.value1, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value2, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value3, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value4, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value5, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value6, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value7, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value8, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value9, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value10, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value11, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value12, "field 'values'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.value13, "field 'values'", TextView.class));
    // Four image views in this order: icon1, icon_2, icon_3, icon_4.
    target.icons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icons'", ImageView.class));
    // Only five unit views: unit1 and unit6 to unit9. The fragment fills them in order for each
    // data item that has a unit, not by the item's own index.
    target.units = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.unit1, "field 'units'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.unit6, "field 'units'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.unit7, "field 'units'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.unit8, "field 'units'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.unit9, "field 'units'", TextView.class));
    // Four rows; indices 0 to 3 open the alarm list with the four filter strings set in showData.
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll1, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll2, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll3, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll4, "field 'lilist'", LinearLayout.class));
    // Three layouts: rl6, rl8 and rl9. The fragment's index 1 refers to rl8.
    target.rllist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl6, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl8, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl9, "field 'rllist'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the fragment holds none of the unbound views.
    target.fresh = null;
    target.titles = null;
    target.values = null;
    target.icons = null;
    target.units = null;
    target.lilist = null;
    target.rllist = null;
  }
}
