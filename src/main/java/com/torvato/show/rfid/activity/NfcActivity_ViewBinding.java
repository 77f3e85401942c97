/*
 * Writes the views of an NfcActivity into its fields through Butter Knife's required-view lookups.
 * Single views and ordered lists of TextViews, LinearLayouts and ImageViews are bound in one
 * constructor pass. The activity presumably reaches its views by list index, so each list's order
 * is part of its contract with the activity. unbind nulls the same ten fields and refuses a second
 * call.
 */
package com.torvato.show.rfid.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NfcActivity_ViewBinding implements Unbinder {
  private NfcActivity target;

  public NfcActivity_ViewBinding(NfcActivity target) {
    // This form uses the decor view as the root, which works only once the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NfcActivity_ViewBinding(NfcActivity target, View source) {
    // Each findRequiredViewAsType call fails construction if its id is missing or its view has
    // another type.
    this.target = target;

    target.scroll_nfc = Utils.findRequiredViewAsType(source, R.id.scroll_nfc, "field 'scroll_nfc'", ScrollView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    // The field btn_upload_nfc is filled from the id btn_update_nfc, so renaming either side
    // breaks only this line.
    target.btn_upload_nfc = Utils.findRequiredViewAsType(source, R.id.btn_update_nfc, "field 'btn_upload_nfc'", Button.class);
    target.btn_blueteeh = Utils.findRequiredViewAsType(source, R.id.btn_blueteeh, "field 'btn_blueteeh'", Button.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    // This list has two entries: index 0 is ifo_NFC and index 1 is tv_notupdate.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ifo_NFC, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_notupdate, "field 'tvlist'", TextView.class));
    // The list has 18 TextViews. Index 0 is tv_bianhao, index 6 is tv_status and index 17 is
    // tv_sbnum. Inserting an entry shifts every later index the activity relies on.
    target.uilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.nfctvname, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ccrq, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_bfrq, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_changjia, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'uilist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbnum, "field 'uilist'", TextView.class));
    // The list has 10 LinearLayouts from ll_system to ll_num. Index 7 is needmore and index 8 is
    // nfc_more.
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_system, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_building, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_miaoshu, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.needmore, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.nfc_more, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'lilist'", LinearLayout.class));
    // The list has two ImageViews: index 0 is iv_back and index 1 is iv_notupdate.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_notupdate, "field 'ivlist'", ImageView.class));
    // The list has seven LinearLayouts, with ll_build at index 0 and ll_lxdh at index 6. It is a
    // separate field from lilist, despite the similar name.
    target.lllist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_build, "field 'lllist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_changjia, "field 'lllist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_pinpai, "field 'lllist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_chuchang, "field 'lllist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_baofei, "field 'lllist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_lxr, "field 'lllist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_lxdh, "field 'lllist'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    NfcActivity target = this.target;
    // Clearing target first means a repeated unbind throws before it touches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity must not touch these views
    // after unbinding.
    target.scroll_nfc = null;
    target.iv_photo = null;
    target.btn_upload_nfc = null;
    target.btn_blueteeh = null;
    target.iv_qr_code = null;
    target.tvlist = null;
    target.uilist = null;
    target.lilist = null;
    target.ivlist = null;
    target.lllist = null;
  }
}
