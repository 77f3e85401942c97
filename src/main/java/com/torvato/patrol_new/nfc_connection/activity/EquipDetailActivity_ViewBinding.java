/*
 * Binds EquipDetailActivity's views to its fields with Butter Knife: single views for the back
 * bar, the two scroll areas, the option bar, tips text and update button, plus ordered lists of
 * text views and tab views. The constructor resolves every view by id under the source view, and
 * unbind nulls each bound field and drops the target. Code that reads these lists by index depends
 * on the order fixed here.
 */
package com.torvato.patrol_new.nfc_connection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class EquipDetailActivity_ViewBinding implements Unbinder {
  private EquipDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the layout must be inflated before this
   * constructor runs.
   */
  public EquipDetailActivity_ViewBinding(EquipDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipDetailActivity_ViewBinding(EquipDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Butter Knife throw,
    // and the quoted text names the field in that error.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.scroll_rfid = Utils.findRequiredViewAsType(source, R.id.scroll_rfid, "field 'scroll_rfid'", ScrollView.class);
    target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.scroll_cp = Utils.findRequiredViewAsType(source, R.id.scroll_cp, "field 'scroll_cp'", ScrollView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // rfidtxt holds thirteen text views for RFID device details, from tv_sbname at index 0 to
    // tv_floor at index 12; writing values by position relies on this exact order.
    target.rfidtxt = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sbname, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbsys, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbtype, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbnum, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbunitname, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbjzdz, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbpinpai, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbcj, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbccdate, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbbfdate, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sblxr, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sblxdh, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'rfidtxt'", TextView.class));
    // cptxt holds eight checkpoint text views, from tv_ck_type_name at index 0 to tv_ck_floor at
    // index 7.
    target.cptxt = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_ck_type_name, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_mode, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_userid, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_seat, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_department, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_person, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_address, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_floor, "field 'cptxt'", TextView.class));
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
    // rlist and tvlist both put the checkpoint entry first and the RFID entry second. Index 0
    // pairs rl_cp with tv_cp, and index 1 pairs rl_rfid with tv_rfid.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_cp, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_rfid, "field 'rlist'", RelativeLayout.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_rfid, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before the views, so a repeated unbind
    // fails fast instead of nulling twice.
    EquipDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.scroll_rfid = null;
    target.ll_option = null;
    target.tv_tips = null;
    target.scroll_cp = null;
    target.btn_update = null;
    target.rfidtxt = null;
    target.cptxt = null;
    target.titles = null;
    target.rlist = null;
    target.tvlist = null;
  }
}
