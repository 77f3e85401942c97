/*
 * Binds Fragement_form_2's pager, tab strip and header text views from the given root view, and
 * clears them on unbind; a missing or wrongly typed view makes the lookup throw.
 */
package com.torvato.form_2;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyViewPager;
import com.quavazo.main.R;

public class Fragement_form_2_ViewBinding implements Unbinder {
  private Fragement_form_2 target;

  public Fragement_form_2_ViewBinding(Fragement_form_2 target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vp'", MyViewPager.class);
    target.tab_from = Utils.findRequiredViewAsType(source, R.id.tab_from, "field 'tab_from'", TabLayout.class);
    // Kept in the order back button, title, share button, which are the indexes initView uses.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    Fragement_form_2 target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tab_from = null;
    target.tvlist = null;
  }
}
