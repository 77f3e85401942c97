/*
 * Looks up the fragment's grid and three text views in the inflated layout and assigns them to its
 * fields, throwing if any id is missing or has the wrong type. unbind clears those fields and the
 * stored target.
 */
package com.torvato.patrol;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PatrolFragment_ViewBinding implements Unbinder {
  private PatrolFragment target;

  public PatrolFragment_ViewBinding(PatrolFragment target, View source) {
    this.target = target;

    target.gv_facilities = Utils.findRequiredViewAsType(source, R.id.gv_facilities, "field 'gv_facilities'", GridView.class);
    // The list order sets the tvlist indexes: menu button 0, title 1, share view 2.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    PatrolFragment target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_facilities = null;
    target.tvlist = null;
  }
}
