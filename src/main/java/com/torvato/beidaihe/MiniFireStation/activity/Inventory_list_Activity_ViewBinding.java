/*
 * Binds the inventory list and the three title views of an Inventory_list_Activity layout to its
 * fields, and clears them again on unbind. Views are found by id under a root view and cast to
 * their field types. After unbind the binding keeps no reference to the activity.
 */
package com.torvato.beidaihe.MiniFireStation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class Inventory_list_Activity_ViewBinding implements Unbinder {
  private Inventory_list_Activity target;

  @UiThread
  public Inventory_list_Activity_ViewBinding(Inventory_list_Activity target) {
    // The window's decor view is the root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Inventory_list_Activity_ViewBinding(Inventory_list_Activity target, View source) {
    this.target = target;

    target.lv_inventory = Utils.findRequiredViewAsType(source, R.id.lv_inventory, "field 'lv_inventory'", ListView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Inventory_list_Activity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_inventory = null;
    target.titles = null;
  }
}
