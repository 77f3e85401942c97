/*
 * Binds the activity's annotated views for Butter Knife. The constructor looks up each id under
 * the root view and writes it straight into the activity's fields. The three lists are built in
 * the same order as their annotations, which fixes the indices the activity uses. unbind drops
 * every reference and refuses to run a second time.
 */
package com.torvato.office.item.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SignItemActivity_ViewBinding implements Unbinder {
  private SignItemActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public SignItemActivity_ViewBinding(SignItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignItemActivity_ViewBinding(SignItemActivity target, View source) {
    this.target = target;

    target.iv_logo_sginitem = Utils.findRequiredViewAsType(source, R.id.iv_logo_sginitem, "field 'iv_logo_sginitem'", ImageView.class);
    target.edt_content_signitem = Utils.findRequiredViewAsType(source, R.id.edt_content_signitem, "field 'edt_content_signitem'", EditText.class);
    target.btn_commit_signitem = Utils.findRequiredViewAsType(source, R.id.btn_commit_signitem, "field 'btn_commit_signitem'", Button.class);
    // Element order here defines tvlist indices: 3 is tv_phone_signitem, 11 is txtfiretitle and 12
    // is txt_back, the ones the activity addresses by number.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_name_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_code_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_email_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_phone_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_reason_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_method_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_isfix_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_content_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_usercode_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_username_signitem, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'tvlist'", TextView.class));
    // Index 0 is the service-attitude bar and 1 the satisfaction bar; the activity doubles and
    // halves their ratings by these positions.
    target.rblist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rb_service_signitem, "field 'rblist'", RatingBar.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_manyi_signitem, "field 'rblist'", RatingBar.class));
    // Indices 0 to 5 match the rows the activity hides by number, so this order must stay in step
    // with its @BindViews list.
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_content_signitem, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_shuru_signitem, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_code_sign, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_name_sign, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_service_sign, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_manyi_sign, "field 'lilist'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignItemActivity target = this.target;
    // target doubles as a bound flag: null means unbind already ran, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that an exception in the lines below still marks the binding as
    // released.
    this.target = null;

    target.iv_logo_sginitem = null;
    target.edt_content_signitem = null;
    target.btn_commit_signitem = null;
    target.tvlist = null;
    target.rblist = null;
    target.lilist = null;
  }
}
