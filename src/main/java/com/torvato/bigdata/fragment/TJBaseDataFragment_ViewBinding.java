/*
 * Binds the list and refresh views of TJBaseDataFragment from the inflated layout and clears them
 * on unbind.
 */
package com.torvato.bigdata.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class TJBaseDataFragment_ViewBinding implements Unbinder {
  private TJBaseDataFragment target;

  @UiThread
  public TJBaseDataFragment_ViewBinding(TJBaseDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the string
    // names the field in that failure message.
    target.lv_big_data = Utils.findRequiredViewAsType(source, R.id.lv_big_data, "field 'lv_big_data'", ListView.class);
    target.refresh_tj = Utils.findRequiredViewAsType(source, R.id.refresh_tj, "field 'refresh_tj'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TJBaseDataFragment target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_big_data = null;
    target.refresh_tj = null;
  }
}
