/*
 * Binds the alarm fragment's list, refresh layout and header text views from the inflated fragment
 * view. It also routes clicks on the menu and share views to the fragment's onClick. The
 * constructor finds the views and installs the listeners. unbind() clears the fragment's fields
 * and removes both listeners, and it may run only once.
 */
package com.torvato.jiance.fire.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class FireAlarmFragment_ViewBinding implements Unbinder {
  private FireAlarmFragment target;

  /**
   * The two clickable views are kept here only so that unbind() can detach their listeners.
   */
  private View tvOaShowMenuView;

  private View txShareView;

  /**
   * Fragments have no window, so the caller must supply the inflated root view used for every
   * lookup.
   */
  public FireAlarmFragment_ViewBinding(FireAlarmFragment target, View source) {
    this.target = target;

    View view;
    target.alarm_listview = Utils.findRequiredViewAsType(source, R.id.alarm_recyclerview, "field 'alarm_listview'", RefreshListView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_oa_show_menu, "method 'onClick'");
    tvOaShowMenuView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not finish the
    // activity or share the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_share_1, "method 'onClick'");
    txShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu and share views also appear in this list, at indices 0 and 2, with the title at
    // index 1.
    target.tvlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    FireAlarmFragment target = this.target;
    // The target is nulled below, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarm_listview = null;
    target.swiperefresh = null;
    target.tvlist = null;

    // Removing the listeners stops the anonymous classes, which hold the target, from keeping the
    // fragment reachable through its old views.
    tvOaShowMenuView.setOnClickListener(null);
    tvOaShowMenuView = null;
    txShareView.setOnClickListener(null);
    txShareView = null;
  }
}
