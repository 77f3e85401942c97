/*
 * Finds the list view, text view and refresh list of a CheckRecordItemFragment in its root view,
 * assigns them to the fragment's fields, and sets them back to null on unbind.
 */
package com.torvato.patrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class CheckRecordItemFragment_ViewBinding implements Unbinder {
  private CheckRecordItemFragment target;

  @UiThread
  public CheckRecordItemFragment_ViewBinding(CheckRecordItemFragment target, View source) {
    this.target = target;

    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
    target.rlv_detail = Utils.findRequiredViewAsType(source, R.id.rlv_detail, "field 'rlv_detail'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRecordItemFragment target = this.target;
    // Unbinding twice throws. Because target is cleared before the fields, any repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_detail = null;
    target.tv_html = null;
    target.rlv_detail = null;
  }
}
