/*
 * Connects CheckRecordFragment's three annotated view fields to an inflated layout and releases
 * them again. The constructor looks up each view by id in source and casts it to the field's type,
 * failing if the view is missing or has another type. unbind sets the fields and the target to
 * null, so a second unbind throws IllegalStateException.
 */
package com.torvato.patrol.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CheckRecordFragment_ViewBinding implements Unbinder {
  private CheckRecordFragment target;

  @UiThread
  public CheckRecordFragment_ViewBinding(CheckRecordFragment target, View source) {
    this.target = target;

    target.search_checkrecord = Utils.findRequiredViewAsType(source, R.id.search_checkrecord, "field 'search_checkrecord'", SearchView.class);
    target.lv_checkrecord = Utils.findRequiredViewAsType(source, R.id.lv_checkrecord, "field 'lv_checkrecord'", ListView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_checkrecord = null;
    target.lv_checkrecord = null;
    target.ll_parent = null;
  }
}
