/*
 * Binds SystemItemFragment's views. The constructor looks up the image view and two text views by
 * id and assigns them to the fragment, and unbind clears those fields.
 */
package com.torvato.show.system.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SystemItemFragment_ViewBinding implements Unbinder {
  private SystemItemFragment target;

  public SystemItemFragment_ViewBinding(SystemItemFragment target, View source) {
    this.target = target;

    target.xt_tp = Utils.findRequiredViewAsType(source, R.id.xt_tp, "field 'xt_tp'", ImageView.class);
    // tvlist holds txt_xtmc at index 0 and txt_message at index 1; a missing id makes the required
    // lookup throw.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_xtmc, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    SystemItemFragment target = this.target;
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xt_tp = null;
    target.tvlist = null;
  }
}
