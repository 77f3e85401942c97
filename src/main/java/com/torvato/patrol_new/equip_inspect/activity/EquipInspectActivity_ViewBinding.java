/*
 * Binds EquipInspectActivity's fields to views in its layout by id through ButterKnife's Utils,
 * and nulls them on unbind. The one-argument constructor takes the window's decor view as its
 * root, so the layout must be set before binding.
 */
package com.torvato.patrol_new.equip_inspect.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class EquipInspectActivity_ViewBinding implements Unbinder {
  private EquipInspectActivity target;

  public EquipInspectActivity_ViewBinding(EquipInspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted field name when a view is absent or has a different type.
   */
  public EquipInspectActivity_ViewBinding(EquipInspectActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab_task = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tab_task'", TabLayout.class);
    target.vp_task = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vp_task'", ViewPager.class);
    target.ibn_task = Utils.findRequiredViewAsType(source, R.id.ibn_task, "field 'ibn_task'", ImageButton.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.btn_read = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btn_read'", Button.class);
    // List order sets the indexes: 0 is tv_title_ts and 1 is tv_title_photo.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title_ts, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title_photo, "field 'titles'", TextView.class));
    // Index 0 is tv_task and 1 is tv_time.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    EquipInspectActivity target = this.target;
    // Unbinding twice fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tab_task = null;
    target.vp_task = null;
    target.ibn_task = null;
    target.iv_qr_code = null;
    target.btn_read = null;
    target.titles = null;
    target.tvlist = null;
  }
}
