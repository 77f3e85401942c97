/*
 * Binds PoliceActivity's tab strip, pager and three title text views to its fields by resource id,
 * looking under the window's decor view when no view is given. unbind clears the fields again.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PoliceActivity_ViewBinding implements Unbinder {
  private PoliceActivity target;

  public PoliceActivity_ViewBinding(PoliceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoliceActivity_ViewBinding(PoliceActivity target, View source) {
    this.target = target;

    target.tab_police = Utils.findRequiredViewAsType(source, R.id.tab_police, "field 'tab_police'", TabLayout.class);
    target.vp_police = Utils.findRequiredViewAsType(source, R.id.vp_police, "field 'vp_police'", ViewPager.class);
    // PoliceActivity reads these by index: 0 is the back control, 1 the title text and 2 the
    // camera button, so this order must stay.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    PoliceActivity target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_police = null;
    target.vp_police = null;
    target.titles = null;
  }
}
