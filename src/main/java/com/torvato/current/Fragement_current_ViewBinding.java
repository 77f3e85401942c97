/*
 * Binds the view fields of Fragement_current from its inflated layout and releases them again on
 * unbind.
 */
package com.torvato.current;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class Fragement_current_ViewBinding implements Unbinder {
  private Fragement_current target;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type, and the
   * quoted field name appears in that error.
   */
  public Fragement_current_ViewBinding(Fragement_current target, View source) {
    this.target = target;

    target.rlv_current = Utils.findRequiredViewAsType(source, R.id.rlv_current, "field 'rlv_current'", RefreshListView.class);
    target.fresh_current = Utils.findRequiredViewAsType(source, R.id.fresh_current, "field 'fresh_current'", SwipeRefreshLayout.class);
    target.fbtn_fire = Utils.findRequiredViewAsType(source, R.id.fbtn_fire, "field 'fbtn_fire'", FloatingActionButton.class);
    // Views go into the list in this order, which fixes the tvlist and rlist indices the fragment
    // relies on.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_live_share_show, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_live_share, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_live_cannel, "field 'tvlist'", TextView.class));
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'rlist'", RelativeLayout.class));
  }

  /**
   * Nulls every bound field so the fragment stops referencing the view tree. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    Fragement_current target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_current = null;
    target.fresh_current = null;
    target.fbtn_fire = null;
    target.tvlist = null;
    target.rlist = null;
  }
}
