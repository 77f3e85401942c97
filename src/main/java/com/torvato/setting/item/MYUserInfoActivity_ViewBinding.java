/*
 * Fills the view fields of MYUserInfoActivity by resource id and clears them again in unbind.
 * Every lookup is required, so a layout without any of these ids fails at construction instead of
 * leaving a null field. The id order in each listOf call sets the list indices that the activity
 * reads by position.
 */
package com.torvato.setting.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MYUserInfoActivity_ViewBinding implements Unbinder {
  private MYUserInfoActivity target;

  public MYUserInfoActivity_ViewBinding(MYUserInfoActivity target) {
    // Reads from the window's decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MYUserInfoActivity_ViewBinding(MYUserInfoActivity target, View source) {
    this.target = target;

    target.switch_push = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switch_push'", Switch.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.ll_share_app = Utils.findRequiredViewAsType(source, R.id.ll_share_app, "field 'll_share_app'", LinearLayout.class);
    // This order gives tvlist indices 0 to 8, ending with txt_back at 8, and must match the
    // indices the activity uses.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_username_userinfo, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ads_userinfo, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_phonenum_userinfo, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_email_userinfo, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_regdate_userinfo, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_vailddate_userinfo, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit_userinfo, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_center_userinfo, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'tvlist'", TextView.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_logo_userinfo, "field 'ivlist'", ImageView.class));
    // Indices 0 to 4 here are the ones initListener registers as click targets.
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_ads_userinfo, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_phonenum_userinfo, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_email_userinfo, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_newpwd_userinfo, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_aboutapp_userinfo, "field 'lilist'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    MYUserInfoActivity target = this.target;
    // A second unbind throws. target is cleared first, so this binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null, so no view access may
    // follow unbind.
    target.switch_push = null;
    target.tv_cancel = null;
    target.ll_share_app = null;
    target.tvlist = null;
    target.ivlist = null;
    target.lilist = null;
  }
}
