/*
 * Binds EquipRoleFragment's four view fields to a layout. The constructor finds each view by id in
 * source and assigns it to the target, failing on a missing or mistyped view. unbind drops the
 * target and nulls those fields, and throws IllegalStateException if it runs twice.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyGridView;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class EquipRoleFragment_ViewBinding implements Unbinder {
  private EquipRoleFragment target;

  public EquipRoleFragment_ViewBinding(EquipRoleFragment target, View source) {
    this.target = target;

    target.lv_fdmode = Utils.findRequiredViewAsType(source, R.id.lv_fdmode, "field 'lv_fdmode'", MyListView.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", MyGridView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
  }

  @Override
  public void unbind() {
    EquipRoleFragment target = this.target;
    // Only the first unbind passes this check, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_fdmode = null;
    target.gv_photo = null;
    target.btn_update = null;
    target.edt_content = null;
  }
}
