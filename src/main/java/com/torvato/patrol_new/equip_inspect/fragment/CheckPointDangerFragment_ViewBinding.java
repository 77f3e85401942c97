/*
 * Butter Knife binder for CheckPointDangerFragment. The constructor looks up the list and the
 * progress bar in the inflated view and stores them in the fragment's package-private fields.
 * unbind clears them, and a second call throws.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CheckPointDangerFragment_ViewBinding implements Unbinder {
  private CheckPointDangerFragment target;

  public CheckPointDangerFragment_ViewBinding(CheckPointDangerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not of the
    // requested type.
    target.lv_fd = Utils.findRequiredViewAsType(source, R.id.lv_fd, "field 'lv_fd'", ListView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CheckPointDangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what makes a repeated unbind throw.
    this.target = null;

    target.lv_fd = null;
    target.pb_loading = null;
  }
}
