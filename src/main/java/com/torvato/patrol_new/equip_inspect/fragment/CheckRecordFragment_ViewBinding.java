/*
 * Butter Knife binder for CheckRecordFragment. It looks up the record list and the progress bar in
 * the inflated view and writes them into the fragment's fields. unbind nulls those fields, and
 * calling it a second time throws IllegalStateException.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CheckRecordFragment_ViewBinding implements Unbinder {
  private CheckRecordFragment target;

  public CheckRecordFragment_ViewBinding(CheckRecordFragment target, View source) {
    this.target = target;

    // Lookup fails if the layout lacks the id or holds a different view type.
    target.lv_checkrecord = Utils.findRequiredViewAsType(source, R.id.lv_checkrecord, "field 'lv_checkrecord'", ListView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CheckRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the null check above.
    this.target = null;

    target.lv_checkrecord = null;
    target.pb_loading = null;
  }
}
