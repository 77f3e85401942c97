/*
 * Binds WbProjectFacilitiesItemFragment's ListView, and its two TextViews as a list in tv_1, tv_2
 * order, requiring each view to exist with its type; unbind clears both fields.
 */
package com.cyvirix.maintain_company.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbProjectFacilitiesItemFragment_ViewBinding implements Unbinder {
  private WbProjectFacilitiesItemFragment target;

  @UiThread
  public WbProjectFacilitiesItemFragment_ViewBinding(WbProjectFacilitiesItemFragment target,
      View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvlist'", TextView.class));
  }

  /**
   * Fails on a second call, since target is set to null during the first.
   */
  @Override
  public void unbind() {
    WbProjectFacilitiesItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tvlist = null;
  }
}
