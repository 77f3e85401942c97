/*
 * Looks up InspectActivity's views by id into its fields and clears them on unbind; a missing id
 * or a view of another type makes binding throw. List order sets the indexes: tvlist holds six
 * TextViews, from tv_oa_show_menu at 0 to tv_planname at 5, and ivlist holds iv_startpatrol at 0
 * and iv_status at 1.
 */
package com.torvato.patrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class InspectActivity_ViewBinding implements Unbinder {
  private InspectActivity target;

  public InspectActivity_ViewBinding(InspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectActivity_ViewBinding(InspectActivity target, View source) {
    this.target = target;

    target.tab_patrol = Utils.findRequiredViewAsType(source, R.id.tab_patrol, "field 'tab_patrol'", TabLayout.class);
    target.vp_patrol = Utils.findRequiredViewAsType(source, R.id.vp_patrol, "field 'vp_patrol'", ViewPager.class);
    // The field btn_action is filled from the id ibn_action as an ImageButton, so the field name
    // and the id differ.
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.ibn_action, "field 'btn_action'", ImageButton.class);
    target.btn_write = Utils.findRequiredViewAsType(source, R.id.btn_write, "field 'btn_write'", Button.class);
    // rl_zt_info is bound as a TextView; a different view class under that id makes binding fail.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_zt_info, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_planname, "field 'tvlist'", TextView.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_startpatrol, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    InspectActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_patrol = null;
    target.vp_patrol = null;
    target.btn_action = null;
    target.btn_write = null;
    target.tvlist = null;
    target.ivlist = null;
  }
}
