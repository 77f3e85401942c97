/*
 * Binds the views of SocialUnitInspectActivity to its fields by id, and nulls them again on
 * unbind. The one-argument constructor binds against the window's decor view. The lists are built
 * in a fixed order that the activity indexes into.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SocialUnitInspectActivity_ViewBinding implements Unbinder {
  private SocialUnitInspectActivity target;

  @UiThread
  public SocialUnitInspectActivity_ViewBinding(SocialUnitInspectActivity target) {
    // Binding against the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialUnitInspectActivity_ViewBinding(SocialUnitInspectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab_check = Utils.findRequiredViewAsType(source, R.id.tab_check, "field 'tab_check'", TabLayout.class);
    target.vp_check = Utils.findRequiredViewAsType(source, R.id.vp_check, "field 'vp_check'", ViewPager.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    target.fbtn_add = Utils.findRequiredViewAsType(source, R.id.fbtn_add, "field 'fbtn_add'", FloatingActionButton.class);
    // Index 0 is the title and index 1 the menu, matching titles.get(0) and titles.get(1) in the
    // activity.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'titles'", TextView.class));
    // The order gives tvlist.get(0) the name, get(1) the contact (also the dial target) and get(2)
    // the address.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_unitname, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    SocialUnitInspectActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tab_check = null;
    target.vp_check = null;
    target.iv_qr_code = null;
    target.ll_map = null;
    target.fbtn_add = null;
    target.titles = null;
    target.tvlist = null;
  }
}
