/*
 * Connects AuditingActivity's list, select-all icon, confirm button and the three title-bar text
 * views to its layout, and clears them on unbind.
 */
package com.torvato.beidaihe.Trends.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AuditingActivity_ViewBinding implements Unbinder {
  private AuditingActivity target;

  public AuditingActivity_ViewBinding(AuditingActivity target) {
    // Without an explicit root, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuditingActivity_ViewBinding(AuditingActivity target, View source) {
    this.target = target;

    target.lv_auditing = Utils.findRequiredViewAsType(source, R.id.lv_auditing, "field 'lv_auditing'", ListView.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'iv_all'", ImageView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    // This order fixes the indexes the activity uses: back arrow, title, then the hidden action
    // text.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    AuditingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_auditing = null;
    target.iv_all = null;
    target.btn_ok = null;
    target.tvlist = null;
  }
}
