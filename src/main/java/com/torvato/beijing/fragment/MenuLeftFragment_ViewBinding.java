/*
 * Injects the menu ListView from the inflated layout into MenuLeftFragment and clears it on
 * unbind. The lookup throws if the id is missing, and a second unbind throws because target has
 * already been cleared.
 */
package com.torvato.beijing.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MenuLeftFragment_ViewBinding implements Unbinder {
  private MenuLeftFragment target;

  @UiThread
  public MenuLeftFragment_ViewBinding(MenuLeftFragment target, View source) {
    this.target = target;

    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuLeftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_menu = null;
  }
}
