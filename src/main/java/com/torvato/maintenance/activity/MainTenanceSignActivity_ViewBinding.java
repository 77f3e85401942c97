/*
 * Attaches the sign screen's views to MainTenanceSignActivity's fields and clears them again,
 * under ButterKnife's Unbinder contract. Each view is looked up by id and cast to the field's
 * type, so a missing id or a wrong type fails at construction. The map field is filled from the
 * bmapView id, and titles keeps txt_title at index 0 and txt_title2 at index 1. unbind() drops the
 * target first and then nulls each field, and a second call throws.
 */
package com.torvato.maintenance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class MainTenanceSignActivity_ViewBinding implements Unbinder {
  private MainTenanceSignActivity target;

  public MainTenanceSignActivity_ViewBinding(MainTenanceSignActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainTenanceSignActivity_ViewBinding(MainTenanceSignActivity target, View source) {
    this.target = target;

    target.txt_local = Utils.findRequiredViewAsType(source, R.id.txt_local, "field 'txt_local'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.tv_Updatelocal = Utils.findRequiredViewAsType(source, R.id.tv_Updatelocal, "field 'tv_Updatelocal'", TextView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    MainTenanceSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_local = null;
    target.mMapView = null;
    target.ll_back = null;
    target.btn_save = null;
    target.tv_Updatelocal = null;
    target.titles = null;
  }
}
