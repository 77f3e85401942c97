/*
 * Binds EquipAddressEditActivity's back bar, map view, update button, location text and two title
 * views to its fields with Butter Knife, and clears them again. The constructor finds each
 * required view by id under the source view, and unbind nulls the same fields.
 */
package com.torvato.patrol_new.nfc_connection.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class EquipAddressEditActivity_ViewBinding implements Unbinder {
  private EquipAddressEditActivity target;

  /**
   * With no source view given, lookups run against the activity window's decor view, so the
   * activity's content view must already be set.
   */
  public EquipAddressEditActivity_ViewBinding(EquipAddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipAddressEditActivity_ViewBinding(EquipAddressEditActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.map_equip = Utils.findRequiredViewAsType(source, R.id.map_equip, "field 'map_equip'", MapView.class);
    target.fbtn_update = Utils.findRequiredViewAsType(source, R.id.fbtn_update, "field 'fbtn_update'", FloatingActionButton.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // The list order is fixed: index 0 is tv_center and index 1 is tv_right.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    // The target is copied out and the field nulled first, so unbind works once and a second call
    // throws.
    EquipAddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.map_equip = null;
    target.fbtn_update = null;
    target.tv_location = null;
    target.titles = null;
  }
}
