/*
 * Connects AddMonitorActivity's fields to the views of its layout and releases them on unbind.
 * Several fields use different ids: iv_qr comes from R.id.iv_ecode, btn_update from R.id.btn_add
 * and iv_back from a LinearLayout. The order passed to listOf sets the indices the activity uses,
 * [title, save] for titles and [name, code, monitor_name, type] for edtlist. Any missing id or
 * wrong view type throws while the constructor runs.
 */
package com.cyvirix.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AddMonitorActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a non-null value means the views are still bound.
   */
  private AddMonitorActivity target;

  public AddMonitorActivity_ViewBinding(AddMonitorActivity target) {
    // Lookups start from the window's decor view, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddMonitorActivity_ViewBinding(AddMonitorActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    // The QR button field is bound to the iv_ecode id, not an id named iv_qr.
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_ecode, "field 'iv_qr'", ImageView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_update'", Button.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'titles'", TextView.class));
    // edtlist index 0 is the unit search field that AddMonitorActivity watches; index 3 shows the
    // chosen device type.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_monitor_name, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_type, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    AddMonitorActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_type = null;
    target.iv_qr = null;
    target.btn_update = null;
    target.lv = null;
    target.titles = null;
    target.edtlist = null;
  }
}
