/*
 * Butter Knife binding for MainActivity. The constructor looks up its views in a source view, by
 * default the window's decor view, and assigns them to fields. A required view that is missing or
 * of the wrong type makes the lookup throw, so the layout must contain every id used here. Besides
 * single views it fills three lists whose order matters. Entries 0 to 3 line up across ivlist,
 * tvlist and rllist as homepage, monitor, message and my, so the same index picks the matching
 * icon, label and tab. ivlist has a fifth entry, the logo, with no matching label or tab. unbind
 * nulls every field once and refuses a second call.
 */
package com.torvato.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
    target.flame_beidaihe = Utils.findRequiredViewAsType(source, R.id.flame_beidaihe, "field 'flame_beidaihe'", FrameLayout.class);
    target.rl_other = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rl_other'", RelativeLayout.class);
    target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
    // Five icons in tab order. Index 4, the logo, has no partner in tvlist or rllist.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_homepage, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_monitor, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivlist'", ImageView.class));
    // Four labels, indexed like the first four icons.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_monitor, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvlist'", TextView.class));
    // Four tab layouts, indexed like tvlist.
    target.rllist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_homepage, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_monitor, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rllist'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later call fails the check above.
    this.target = null;

    target.iv_setting = null;
    target.vp_main = null;
    target.flame_beidaihe = null;
    target.rl_other = null;
    target.tv_companyname = null;
    target.ivlist = null;
    target.tvlist = null;
    target.rllist = null;
  }
}
