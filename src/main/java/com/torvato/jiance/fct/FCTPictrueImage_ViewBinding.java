/*
 * Butter Knife binding for FCTPictrueImage: the constructor finds iv_alarmmap under the decor view
 * or the given root and stores it in the activity's field, and unbind clears the field again.
 */
package com.torvato.jiance.fct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FCTPictrueImage_ViewBinding implements Unbinder {
  private FCTPictrueImage target;

  public FCTPictrueImage_ViewBinding(FCTPictrueImage target) {
    this(target, target.getWindow().getDecorView());
  }

  public FCTPictrueImage_ViewBinding(FCTPictrueImage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an AlarmMapImageView, naming
    // the field in its message.
    target.iv_alarmmap = Utils.findRequiredViewAsType(source, R.id.iv_alarmmap, "field 'iv_alarmmap'", AlarmMapImageView.class);
  }

  @Override
  public void unbind() {
    FCTPictrueImage target = this.target;
    // Clearing target makes a second unbind call throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_alarmmap = null;
  }
}
