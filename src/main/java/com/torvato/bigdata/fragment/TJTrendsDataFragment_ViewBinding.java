/*
 * Binds the list view of TJTrendsDataFragment from the inflated layout and clears it on unbind.
 */
package com.torvato.bigdata.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class TJTrendsDataFragment_ViewBinding implements Unbinder {
  private TJTrendsDataFragment target;

  @UiThread
  public TJTrendsDataFragment_ViewBinding(TJTrendsDataFragment target, View source) {
    this.target = target;

    // Fails if lv_big_data is missing or is not a ListView.
    target.lv_big_data = Utils.findRequiredViewAsType(source, R.id.lv_big_data, "field 'lv_big_data'", ListView.class);
  }

  @Override
  public void unbind() {
    TJTrendsDataFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_big_data = null;
  }
}
