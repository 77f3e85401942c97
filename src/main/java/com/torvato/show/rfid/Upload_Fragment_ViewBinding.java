/*
 * Binds the views of an Upload_Fragment's layout to that fragment's fields, and unbind later
 * clears them. The constructor looks up each id inside the given root view and writes the typed
 * view straight into the fragment. The fragment's field names do not need to match the layout ids.
 * Calling unbind once nulls every field that was bound.
 */
package com.torvato.show.rfid;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class Upload_Fragment_ViewBinding implements Unbinder {
  private Upload_Fragment target;

  public Upload_Fragment_ViewBinding(Upload_Fragment target, View source) {
    this.target = target;

    target.srf_nfc = Utils.findRequiredViewAsType(source, R.id.srf_nfc, "field 'srf_nfc'", SwipeRefreshLayout.class);
    target.rlv_nfc = Utils.findRequiredViewAsType(source, R.id.rlv_nfc, "field 'rlv_nfc'", RefreshListView.class);
    // The list keeps the order shown, so tvlist.get(0) is tv_oa_show_menu and tvlist.get(2) is
    // tx_share_1.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    Upload_Fragment target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srf_nfc = null;
    target.rlv_nfc = null;
    target.tvlist = null;
  }
}
