/*
 * Fills ChangePwdActivity's view fields and later clears them. The one-argument constructor uses
 * the window's decor view as the root and looks up the button, the toolbar and three password
 * fields by id. unbind nulls those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.cyvirix.setting.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The order of this list fixes the indexes the activity relies on: 0 old, 1 new, 2 confirm.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_pwd_old, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_pwd_new, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_pwd_confirm, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_update = null;
    target.toolbar = null;
    target.edtlist = null;
  }
}
