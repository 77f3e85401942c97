/*
 * Binds UnInspectFragment's lv_equip to the ListView with id lv_equip in the given root, and nulls
 * it on unbind. Clearing target on the first unbind makes a repeated unbind throw
 * IllegalStateException.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class UnInspectFragment_ViewBinding implements Unbinder {
  private UnInspectFragment target;

  public UnInspectFragment_ViewBinding(UnInspectFragment target, View source) {
    this.target = target;

    target.lv_equip = Utils.findRequiredViewAsType(source, R.id.lv_equip, "field 'lv_equip'", ListView.class);
  }

  @Override
  public void unbind() {
    UnInspectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_equip = null;
  }
}
