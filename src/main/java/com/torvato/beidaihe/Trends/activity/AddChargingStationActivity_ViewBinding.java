/*
 * Connects AddChargingStationActivity's view fields to the views in its layout, and clears them
 * again on unbind.
 */
package com.torvato.beidaihe.Trends.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AddChargingStationActivity_ViewBinding implements Unbinder {
  private AddChargingStationActivity target;

  public AddChargingStationActivity_ViewBinding(AddChargingStationActivity target) {
    // Without an explicit root, views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddChargingStationActivity_ViewBinding(AddChargingStationActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and to be of the given type; the quoted text names the
    // field in the error raised otherwise.
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", GridView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // Order here fixes the indexes the activity uses: back arrow, title, action text.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    AddChargingStationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_photo = null;
    target.edt_content = null;
    target.btn_update = null;
    target.titles = null;
  }
}
