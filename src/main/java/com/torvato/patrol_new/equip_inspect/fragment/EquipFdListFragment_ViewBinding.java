/*
 * Binds EquipFdListFragment's five view fields to a layout. The constructor looks up each view by
 * id in source and stores it on the target, failing if a required view is absent or has the wrong
 * type. unbind drops the target reference and nulls every bound field, so it may run only once; a
 * second call throws IllegalStateException.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyGridView;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class EquipFdListFragment_ViewBinding implements Unbinder {
  private EquipFdListFragment target;

  public EquipFdListFragment_ViewBinding(EquipFdListFragment target, View source) {
    this.target = target;

    target.sv_equip = Utils.findRequiredViewAsType(source, R.id.sv_equip, "field 'sv_equip'", ScrollView.class);
    target.lv_fdmode = Utils.findRequiredViewAsType(source, R.id.lv_fdmode, "field 'lv_fdmode'", MyListView.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", MyGridView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
  }

  @Override
  public void unbind() {
    EquipFdListFragment target = this.target;
    // target is nulled on the next line, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_equip = null;
    target.lv_fdmode = null;
    target.gv_photo = null;
    target.btn_update = null;
    target.edt_content = null;
  }
}
