/*
 * Binds the edit box, equipment list, submit button and the three title views of an
 * Inventory_activity layout to the activity's fields, and clears them on unbind. Each view is
 * found by id under the root view and cast to its field type. unbind nulls those fields and
 * forgets the activity, so a second call fails.
 */
package com.torvato.beidaihe.MiniFireStation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class Inventory_activity_ViewBinding implements Unbinder {
  private Inventory_activity target;

  @UiThread
  public Inventory_activity_ViewBinding(Inventory_activity target) {
    // Uses the activity window's decor view as the root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Inventory_activity_ViewBinding(Inventory_activity target, View source) {
    this.target = target;

    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.lv_equip = Utils.findRequiredViewAsType(source, R.id.lv_equip, "field 'lv_equip'", ListView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // Title views are listed in a fixed order, because the activity reaches the back button, title
    // text and share view by index.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Inventory_activity target = this.target;
    // A repeated unbind throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_content = null;
    target.lv_equip = null;
    target.btn_update = null;
    target.titles = null;
  }
}
