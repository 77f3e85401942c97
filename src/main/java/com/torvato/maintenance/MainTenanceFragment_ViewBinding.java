/*
 * Binds the fragment's views from the layout into its fields by id, and unbind clears them again.
 * Each view is required, so a layout missing one of these ids fails while binding. A second unbind
 * throws because the target is cleared the first time.
 */
package com.torvato.maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MainTenanceFragment_ViewBinding implements Unbinder {
  private MainTenanceFragment target;

  public MainTenanceFragment_ViewBinding(MainTenanceFragment target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_main = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lv_main'", ListView.class);
    // titles holds tv_title at index 0 and tv_right at index 1, the order initView relies on.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    MainTenanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv_main = null;
    target.titles = null;
  }
}
