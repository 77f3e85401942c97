/*
 * Binds NewLoginActivity's layout views to its fields, looking each one up by id under the given
 * source view, which is the window's decor view by default. No click listeners are set, so unbind
 * only clears the target's fields, and it throws on a second call.
 */
package com.torvato.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewLoginActivity_ViewBinding(NewLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class.
    target.iv_userAccount_list = Utils.findRequiredViewAsType(source, R.id.iv_userAccount_list, "field 'iv_userAccount_list'", ImageView.class);
    target.iv_password_can_see = Utils.findRequiredViewAsType(source, R.id.iv_password_can_see, "field 'iv_password_can_see'", ImageView.class);
    target.rl_useraccount = Utils.findRequiredViewAsType(source, R.id.rl_useraccount, "field 'rl_useraccount'", RelativeLayout.class);
    target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
    // Index 0 of edtlist is the account field and index 1 is the password field; btnlist likewise
    // holds the login button and then the test button.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_userAccount, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_userPwd, "field 'edtlist'", EditText.class));
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnlist'", Button.class));
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are cleared, so a later call fails the null check
    // above.
    this.target = null;

    target.iv_userAccount_list = null;
    target.iv_password_can_see = null;
    target.rl_useraccount = null;
    target.tv_ys = null;
    target.edtlist = null;
    target.btnlist = null;
  }
}
