/*
 * Binds three TextViews from OfficeApplyActivity's layout into its tvlist field, and clears that
 * field on unbind.
 */
package com.torvato.office.item.office;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class OfficeApplyActivity_ViewBinding implements Unbinder {
  private OfficeApplyActivity target;

  public OfficeApplyActivity_ViewBinding(OfficeApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficeApplyActivity_ViewBinding(OfficeApplyActivity target, View source) {
    this.target = target;

    // The list order sets the indexes: 0 is tv_oa_show_menu, 1 is txtfiretitle and 2 is
    // tx_share_1. Reordering these lookups changes which view each index refers to.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    OfficeApplyActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvlist = null;
  }
}
