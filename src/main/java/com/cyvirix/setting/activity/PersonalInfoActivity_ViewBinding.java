/*
 * Binds the personal-info screen's image, date label, button, toolbar, refresh layout and four
 * editors onto PersonalInfoActivity, and clears them again in unbind().
 */
package com.cyvirix.setting.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches from the decor view, which holds the content only after the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_enddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // The editors keep this order, so index 0 is the user name, 1 the phone, 2 the email and 3 the
    // address editor.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    // The target is copied to a local so that this.target can be nulled before the fields are
    // cleared, and a repeat call then throws.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_enddate = null;
    target.btn_update = null;
    target.toolbar = null;
    target.fresh = null;
    target.edtlist = null;
  }
}
