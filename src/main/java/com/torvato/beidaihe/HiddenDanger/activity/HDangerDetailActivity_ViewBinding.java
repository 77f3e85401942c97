/*
 * Looks up the hidden danger detail screen's views inside a root view and assigns them to fields
 * of an HDangerDetailActivity, then clears those fields in unbind. The one-argument constructor
 * uses the activity window's decor view as that root, so the content view must already be set.
 * Each lookup goes through Butterknife's Utils.findRequiredViewAsType. The titles, tvlist and
 * rlist fields each receive a list built from several ids in a fixed order.
 */
package com.torvato.beidaihe.HiddenDanger.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyGridView;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class HDangerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private HDangerDetailActivity target;

  public HDangerDetailActivity_ViewBinding(HDangerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HDangerDetailActivity_ViewBinding(HDangerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", MyListView.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", MyGridView.class);
    target.rl_gw = Utils.findRequiredViewAsType(source, R.id.rl_gw, "field 'rl_gw'", RelativeLayout.class);
    target.gv_photo_new = Utils.findRequiredViewAsType(source, R.id.gv_photo_new, "field 'gv_photo_new'", MyGridView.class);
    target.rl_photo_new = Utils.findRequiredViewAsType(source, R.id.rl_photo_new, "field 'rl_photo_new'", RelativeLayout.class);
    target.btn_pf = Utils.findRequiredViewAsType(source, R.id.btn_pf, "field 'btn_pf'", Button.class);
    target.btn_th = Utils.findRequiredViewAsType(source, R.id.btn_th, "field 'btn_th'", Button.class);
    target.scroll_danger = Utils.findRequiredViewAsType(source, R.id.scroll_danger, "field 'scroll_danger'", ScrollView.class);
    // List order follows the ids as written, so index 0 is tv_oa_show_menu, 1 is txtfiretitle and
    // 2 is tx_share_1; code indexing titles relies on this order.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
    // Index 0 is tv_person through index 6 tv_pf, so reordering these ids changes which view each
    // index in the activity refers to.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zgr, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvlist'", TextView.class));
    // Index 0 is rl_person, 1 is rl_zgr and 2 is rl_pf.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_zgr, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_pf, "field 'rlist'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    HDangerDetailActivity target = this.target;
    // A second unbind fails here instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_content = null;
    target.gv_photo = null;
    target.rl_gw = null;
    target.gv_photo_new = null;
    target.rl_photo_new = null;
    target.btn_pf = null;
    target.btn_th = null;
    target.scroll_danger = null;
    target.titles = null;
    target.tvlist = null;
    target.rlist = null;
  }
}
