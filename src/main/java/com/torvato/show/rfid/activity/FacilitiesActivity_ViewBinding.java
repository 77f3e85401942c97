/*
 * Binds the activity's frame_facilities container to its frame field, and unbind clears the field
 * again.
 */
package com.torvato.show.rfid.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FacilitiesActivity_ViewBinding implements Unbinder {
  private FacilitiesActivity target;

  public FacilitiesActivity_ViewBinding(FacilitiesActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FacilitiesActivity_ViewBinding(FacilitiesActivity target, View source) {
    this.target = target;

    target.frame = Utils.findRequiredViewAsType(source, R.id.frame_facilities, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FacilitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
  }
}
