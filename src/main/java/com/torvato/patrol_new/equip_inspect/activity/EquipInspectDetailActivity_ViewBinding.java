/*
 * Binds EquipInspectDetailActivity's views by id and clears them again in unbind. The one-argument
 * constructor searches the window's decor view, so it needs the content view already set. Each
 * lookup is required, and a missing id stops binding. The list order fixes the indices the
 * activity uses: titles[0] is title_txt and titles[1] is title_type; tvlist runs name, type,
 * address.
 */
package com.torvato.patrol_new.equip_inspect.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class EquipInspectDetailActivity_ViewBinding implements Unbinder {
  private EquipInspectDetailActivity target;

  public EquipInspectDetailActivity_ViewBinding(EquipInspectDetailActivity target) {
    // The decor view holds the whole layout, so every id below is looked up across the full
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  public EquipInspectDetailActivity_ViewBinding(EquipInspectDetailActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tab_equip = Utils.findRequiredViewAsType(source, R.id.tab_equip, "field 'tab_equip'", TabLayout.class);
    target.vp_equip = Utils.findRequiredViewAsType(source, R.id.vp_equip, "field 'vp_equip'", ViewPager.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.title_type, "field 'titles'", TextView.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    EquipInspectDetailActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the layout.
    target.ll_back = null;
    target.iv_icon = null;
    target.tab_equip = null;
    target.vp_equip = null;
    target.titles = null;
    target.tvlist = null;
  }
}
