/*
 * Binds Prowled_Fragment's views for ButterKnife: the constructor finds four required TextViews in
 * the source view and stores them in target.tvlist in a fixed order, and unbind clears that list
 * and the target reference.
 */
package com.torvato.show.rfid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class Prowled_Fragment_ViewBinding implements Unbinder {
  private Prowled_Fragment target;

  @UiThread
  public Prowled_Fragment_ViewBinding(Prowled_Fragment target, View source) {
    this.target = target;

    // The order here defines tvlist indexes: 0 menu button, 1 title, 2 share button, 3 NFC info
    // text.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ifo_NFC, "field 'tvlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Prowled_Fragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvlist = null;
  }
}
