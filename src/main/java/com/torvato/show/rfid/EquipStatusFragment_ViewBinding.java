/*
 * Binds EquipStatusFragment's view fields from a root view and clears them again in unbind. Each
 * lookup is required, so a missing id or a view of the wrong type fails inside the constructor.
 */
package com.torvato.show.rfid;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class EquipStatusFragment_ViewBinding implements Unbinder {
  private EquipStatusFragment target;

  public EquipStatusFragment_ViewBinding(EquipStatusFragment target, View source) {
    this.target = target;

    target.tab_equip = Utils.findRequiredViewAsType(source, R.id.tab_equip, "field 'tab_equip'", TabLayout.class);
    target.vp_equip = Utils.findRequiredViewAsType(source, R.id.vp_equip, "field 'vp_equip'", ViewPager.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // The list order fixes the indexes the fragment uses: 0 is txtfiretitle and 1 is tx_share_1.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    EquipStatusFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_equip = null;
    target.vp_equip = null;
    target.ll_back = null;
    target.titles = null;
  }
}
