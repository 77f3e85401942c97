/*
 * Binds UnitAddressActivity's back button, map view and title/menu pair by id, and nulls them on
 * unbind. A second unbind call throws.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class UnitAddressActivity_ViewBinding implements Unbinder {
  private UnitAddressActivity target;

  @UiThread
  public UnitAddressActivity_ViewBinding(UnitAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitAddressActivity_ViewBinding(UnitAddressActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // findRequiredViewAsType throws if map_addr is absent or is not a MapView.
    target.map_addr = Utils.findRequiredViewAsType(source, R.id.map_addr, "field 'map_addr'", MapView.class);
    // titles.get(0) is the title that initView sets, and titles.get(1) is the menu that initView
    // hides.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    UnitAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.map_addr = null;
    target.titles = null;
  }
}
