/*
 * Finds the check-record list and its progress bar in CheckRecordFragment's layout and assigns
 * them to the fragment's fields, then clears them on unbind.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class CheckRecordFragment_ViewBinding implements Unbinder {
  private CheckRecordFragment target;

  public CheckRecordFragment_ViewBinding(CheckRecordFragment target, View source) {
    this.target = target;

    target.lv_checkrecord = Utils.findRequiredViewAsType(source, R.id.lv_checkrecord, "field 'lv_checkrecord'", RefreshListView.class);
    target.pb_checkrecord = Utils.findRequiredViewAsType(source, R.id.pb_checkrecord, "field 'pb_checkrecord'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CheckRecordFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_checkrecord = null;
    target.pb_checkrecord = null;
  }
}
