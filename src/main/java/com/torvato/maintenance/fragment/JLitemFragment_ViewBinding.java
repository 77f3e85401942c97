/*
 * Binds and clears the fragment's list view: the constructor looks up the required lv_item view in
 * the inflated layout and assigns it, and unbind nulls the field again, throwing when called a
 * second time.
 */
package com.torvato.maintenance.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class JLitemFragment_ViewBinding implements Unbinder {
  private JLitemFragment target;

  public JLitemFragment_ViewBinding(JLitemFragment target, View source) {
    this.target = target;

    target.lv_item = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lv_item'", ListView.class);
  }

  @Override
  public void unbind() {
    JLitemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_item = null;
  }
}
