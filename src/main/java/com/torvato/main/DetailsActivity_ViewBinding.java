/*
 * Butter Knife binding for DetailsActivity. It looks up frame_details and btn_read in a source
 * view, the window's decor view by default, and assigns them to the activity's fields; unbind
 * clears them.
 */
package com.torvato.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Looks inside the whole window, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    target.frame_details = Utils.findRequiredViewAsType(source, R.id.frame_details, "field 'frame_details'", FrameLayout.class);
    target.btn_read = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btn_read'", Button.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_details = null;
    target.btn_read = null;
  }
}
