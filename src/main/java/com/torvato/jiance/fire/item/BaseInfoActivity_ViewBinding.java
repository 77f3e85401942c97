/*
 * Binds BaseInfoActivity's single views and its tvlist and titles lists to views in a given tree,
 * and nulls them on unbind. No click listeners are set here; BaseInfoActivity adds its own. Every
 * lookup is required, so a missing id or a wrong view type fails the whole binding.
 */
package com.torvato.jiance.fire.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  private BaseInfoActivity target;

  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    // The decor view is the search root, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseInfoActivity_ViewBinding(BaseInfoActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.iv_coord = Utils.findRequiredViewAsType(source, R.id.iv_coord, "field 'iv_coord'", ImageView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    // The order of these 15 views defines the tvlist indices read in showUserBaseInfoData: index
    // 3, the view with the numeric id, receives the address and turns clickblue when coordinates
    // exist, and indices 7 (tv_legaltel) and 9 (tv_chieftel) can become dial buttons.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131298508, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_legalperson, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_legaltel, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_firecheif, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_chieftel, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tel1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tel2, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tel3, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tel4, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tel5, "field 'tvlist'", TextView.class));
    // Index 0, tv_title, gets mainFlag; index 1, the numeric-id view, is hidden by initView.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131298503, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    BaseInfoActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than succeed a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are nulled; listeners the activity set on these views stay
    // attached to the views.
    target.ll_back = null;
    target.iv_qr_code = null;
    target.iv_coord = null;
    target.rl_address = null;
    target.tvlist = null;
    target.titles = null;
  }
}
