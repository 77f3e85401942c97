/*
 * Connects the views of FireInspectionActivity's layout to its fields. Each view is found by id
 * under a root view and cast to the field's type, and unbind clears them all again. The two lists
 * keep the id order that the activity relies on when it indexes titles and tvlist.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FireInspectionActivity_ViewBinding implements Unbinder {
  private FireInspectionActivity target;

  @UiThread
  public FireInspectionActivity_ViewBinding(FireInspectionActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireInspectionActivity_ViewBinding(FireInspectionActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if an id is missing or its view has another type, so a
    // layout change surfaces here at bind time.
    target.ibn_action = Utils.findRequiredViewAsType(source, R.id.ibn_action, "field 'ibn_action'", ImageButton.class);
    target.tab_check = Utils.findRequiredViewAsType(source, R.id.tab_check, "field 'tab_check'", TabLayout.class);
    target.vp_check = Utils.findRequiredViewAsType(source, R.id.vp_check, "field 'vp_check'", ViewPager.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.iv_map = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'iv_map'", ImageView.class);
    target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    // The positions 0, 1 and 2 here are the ones the activity uses for the back button, the title
    // and the hidden share view.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_unitname, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FireInspectionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the field clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibn_action = null;
    target.tab_check = null;
    target.vp_check = null;
    target.tv_hint = null;
    target.ll_detail = null;
    target.iv_map = null;
    target.ll_map = null;
    target.titles = null;
    target.tvlist = null;
  }
}
