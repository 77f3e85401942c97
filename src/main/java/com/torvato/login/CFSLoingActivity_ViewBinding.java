/*
 * Fills in CFSLoingActivity's button and background fields by view id and sets them back to null
 * on unbind.
 */
package com.torvato.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CFSLoingActivity_ViewBinding implements Unbinder {
  private CFSLoingActivity target;

  public CFSLoingActivity_ViewBinding(CFSLoingActivity target) {
    // Looks the views up in the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CFSLoingActivity_ViewBinding(CFSLoingActivity target, View source) {
    this.target = target;

    // Fails when a view is missing or has the wrong type.
    target.btn_skip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btn_skip'", Button.class);
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CFSLoingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_skip = null;
    target.image_bg = null;
  }
}
