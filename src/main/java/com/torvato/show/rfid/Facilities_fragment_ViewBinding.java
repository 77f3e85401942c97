/*
 * Binds Facilities_fragment's grid and its three header text views from a root view, and unbind
 * clears them again; every lookup is required.
 */
package com.torvato.show.rfid;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class Facilities_fragment_ViewBinding implements Unbinder {
  private Facilities_fragment target;

  public Facilities_fragment_ViewBinding(Facilities_fragment target, View source) {
    this.target = target;

    target.gv_facilities = Utils.findRequiredViewAsType(source, R.id.gv_facilities, "field 'gv_facilities'", GridView.class);
    // Index 0 is tv_oa_show_menu, 1 is txtfiretitle and 2 is tx_share_1, and the fragment's
    // tvlist.get calls depend on this order.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    Facilities_fragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_facilities = null;
    target.tvlist = null;
  }
}
