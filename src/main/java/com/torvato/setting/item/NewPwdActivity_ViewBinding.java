/*
 * Fills NewPwdActivity's annotated view fields by finding each id under a root view and casting it
 * to the declared type, and nulls those fields again on unbind. Each lookup is required, so a
 * missing id or a wrong view type fails at bind time instead of leaving a null field. The list
 * fields are built in the order the ids are written in the activity's annotations, which is the
 * order the activity's index-based access depends on.
 */
package com.torvato.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NewPwdActivity_ViewBinding implements Unbinder {
  private NewPwdActivity target;

  @UiThread
  public NewPwdActivity_ViewBinding(NewPwdActivity target) {
    // With no root given, the window's decor view serves as the root, so the ids are searched
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPwdActivity_ViewBinding(NewPwdActivity target, View source) {
    this.target = target;

    target.btn_ok_changepwd = Utils.findRequiredViewAsType(source, R.id.btn_ok_changepwd, "field 'btn_ok_changepwd'", Button.class);
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_opwd_changepwd, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_npwd_changepwd, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_angainpwd_changepwd, "field 'edtlist'", EditText.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    NewPwdActivity target = this.target;
    // The target is nulled first, so a second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ok_changepwd = null;
    target.tvlist = null;
    target.edtlist = null;
  }
}
