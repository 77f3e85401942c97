/*
 * Binds a CheckPointDetailActivity to its layout by looking up a Button and eleven TextViews by
 * resource id and storing them in the activity's fields. unbind clears those fields again.
 */
package com.torvato.patrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CheckPointDetailActivity_ViewBinding implements Unbinder {
  private CheckPointDetailActivity target;

  public CheckPointDetailActivity_ViewBinding(CheckPointDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPointDetailActivity_ViewBinding(CheckPointDetailActivity target, View source) {
    this.target = target;

    target.btn_write = Utils.findRequiredViewAsType(source, R.id.btn_write, "field 'btn_write'", Button.class);
    // The order of this list fixes the indices the activity uses with tvlist.get(i), so reordering
    // it changes which view each index reaches. findRequiredViewAsType throws if an id is missing
    // or is not a TextView.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbtype, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbname, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbunit, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbaddr, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sblocation, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zerenbm, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zerenren, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nfc, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    CheckPointDetailActivity target = this.target;
    // Calling unbind twice throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_write = null;
    target.tvlist = null;
  }
}
