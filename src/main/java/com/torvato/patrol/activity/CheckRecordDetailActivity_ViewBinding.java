/*
 * Binds CheckRecordDetailActivity's tab layout, view pager, image button and seven TextViews by
 * resource id from the activity window. unbind clears those fields.
 */
package com.torvato.patrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CheckRecordDetailActivity_ViewBinding implements Unbinder {
  private CheckRecordDetailActivity target;

  public CheckRecordDetailActivity_ViewBinding(CheckRecordDetailActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CheckRecordDetailActivity_ViewBinding(CheckRecordDetailActivity target, View source) {
    this.target = target;

    target.tab_checkrecord = Utils.findRequiredViewAsType(source, R.id.tab_checkrecord, "field 'tab_checkrecord'", TabLayout.class);
    target.vp_checkrecord = Utils.findRequiredViewAsType(source, R.id.vp_checkrecord, "field 'vp_checkrecord'", ViewPager.class);
    // The btn_action field is bound to the id ibn_action; the field name and id differ.
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.ibn_action, "field 'btn_action'", ImageButton.class);
    // This order fixes tvlist's indices in the activity; for example, index 6 is tv_weizhi, which
    // receives the department text. A missing id or a non-TextView throws here.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbname, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sblx, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    CheckRecordDetailActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_checkrecord = null;
    target.vp_checkrecord = null;
    target.btn_action = null;
    target.tvlist = null;
  }
}
