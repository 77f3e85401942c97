/*
 * Wires ControlDetailsActivity's view fields to views in its layout, and clears them again on
 * unbind.
 */
package com.torvato.office.item.office;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.common.refushList.PullDownView;
import com.quavazo.main.R;

public class ControlDetailsActivity_ViewBinding implements Unbinder {
  private ControlDetailsActivity target;

  public ControlDetailsActivity_ViewBinding(ControlDetailsActivity target) {
    // When no source view is given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ControlDetailsActivity_ViewBinding(ControlDetailsActivity target, View source) {
    this.target = target;

    target.lv_control = Utils.findRequiredViewAsType(source, R.id.lv_control, "field 'lv_control'", PullDownView.class);
    // The order of this list fixes the indexes ControlDetailsActivity relies on: get(0) is the
    // back text it wires to finish, and get(1) is the title it sets.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    ControlDetailsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_control = null;
    target.tvlist = null;
  }
}
