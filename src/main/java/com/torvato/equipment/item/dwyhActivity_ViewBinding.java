/*
 * Attaches dwyhActivity's swipe layout, load-more list and three text views from a root view, and
 * clears them on unbind. The one-argument form searches the activity window's decor view. tvlist
 * is built in the order back, title, filter, so the activity's indexes 0, 1 and 2 line up with
 * those views.
 */
package com.torvato.equipment.item;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class dwyhActivity_ViewBinding implements Unbinder {
  private dwyhActivity target;

  public dwyhActivity_ViewBinding(dwyhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public dwyhActivity_ViewBinding(dwyhActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, during construction.
    target.refreshlayout_dwyh = Utils.findRequiredViewAsType(source, R.id.refreshlayout_dwyh, "field 'refreshlayout_dwyh'", SwipeRefreshLayout.class);
    target.lv_dwyh = Utils.findRequiredViewAsType(source, R.id.lv_dwyh, "field 'lv_dwyh'", RefreshListView.class);
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    dwyhActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout_dwyh = null;
    target.lv_dwyh = null;
    target.tvlist = null;
  }
}
