/*
 * Wires the views of AddMaintenancePersonActivity into its annotated fields and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument one
 * looks up each ID under the given root and assigns it, grouping list fields in declaration order.
 * unbind nulls every field and may be called only once.
 */
package com.cyvirix.maintenance.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AddMaintenancePersonActivity_ViewBinding implements Unbinder {
  private AddMaintenancePersonActivity target;

  @UiThread
  public AddMaintenancePersonActivity_ViewBinding(AddMaintenancePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMaintenancePersonActivity_ViewBinding(AddMaintenancePersonActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the ID is missing or the view has another
    // type, so a layout change fails here at startup instead of later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switch_app = Utils.findRequiredViewAsType(source, R.id.switch_app, "field 'switch_app'", Switch.class);
    target.ll_app = Utils.findRequiredViewAsType(source, R.id.ll_app, "field 'll_app'", LinearLayout.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // List order fixes the indexes the activity relies on: 0 name, 1 ID number, 2 phone, 3
    // remarks.
    target.edtlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.edt_person_name, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_people_id, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtlist'", EditText.class));
    // Order here is 0 account, 1 password, 2 confirmation; below, 0 and 1 are the eye icons for
    // password and confirmation.
    target.edt_user_list = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.edt_userAccount, "field 'edt_user_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_userPwd, "field 'edt_user_list'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_pwd_confirm, "field 'edt_user_list'", EditText.class));
    target.ivlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_pwd_confirm, "field 'ivlist'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMaintenancePersonActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.switch_app = null;
    target.ll_app = null;
    target.btn_update = null;
    target.edtlist = null;
    target.edt_user_list = null;
    target.ivlist = null;
  }
}
