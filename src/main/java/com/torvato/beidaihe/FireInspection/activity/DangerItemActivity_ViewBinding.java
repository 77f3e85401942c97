/*
 * Fills the view fields of a DangerItemActivity from its layout and clears them on unbind. Every
 * lookup is required, so a missing id or a wrong view type makes binding throw.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class DangerItemActivity_ViewBinding implements Unbinder {
  private DangerItemActivity target;

  public DangerItemActivity_ViewBinding(DangerItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DangerItemActivity_ViewBinding(DangerItemActivity target, View source) {
    this.target = target;

    target.lv_fdmode = Utils.findRequiredViewAsType(source, R.id.lv_fdmode, "field 'lv_fdmode'", MyListView.class);
    target.edt_other = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'edt_other'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    // This order fixes the indexes DangerItemActivity uses: get(0) is R.id.tv_oa_show_menu, get(1)
    // is R.id.txtfiretitle and get(2) is R.id.tx_share_1.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    DangerItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw; after unbind, any code that
    // reads the activity's view fields gets null.
    this.target = null;

    target.lv_fdmode = null;
    target.edt_other = null;
    target.btn_ok = null;
    target.tv_other = null;
    target.titles = null;
  }
}
