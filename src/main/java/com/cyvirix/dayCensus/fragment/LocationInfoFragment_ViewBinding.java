/*
 * Binds the fragment's single RecyclerView field to rv_location_info inside the given view and
 * sets it back to null on unbind. Binding throws if the id is missing or the view is not a
 * RecyclerView, and a second unbind throws IllegalStateException.
 */
package com.cyvirix.dayCensus.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class LocationInfoFragment_ViewBinding implements Unbinder {
  private LocationInfoFragment target;

  @UiThread
  public LocationInfoFragment_ViewBinding(LocationInfoFragment target, View source) {
    this.target = target;

    target.rv_location_info = Utils.findRequiredViewAsType(source, R.id.rv_location_info, "field 'rv_location_info'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_location_info = null;
  }
}
