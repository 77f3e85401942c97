/*
 * Butter Knife binder for EquipDetailFragment. It finds both scroll panels and builds two ordered
 * TextView lists, one for device fields and one for checkpoint fields. The fragment fills these
 * lists purely by index, so the order of the listOf arguments here defines which value lands in
 * which view. unbind nulls all four fields once; a second call throws.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class EquipDetailFragment_ViewBinding implements Unbinder {
  private EquipDetailFragment target;

  public EquipDetailFragment_ViewBinding(EquipDetailFragment target, View source) {
    this.target = target;

    // Both panels must exist in the layout, even though only one is shown at a time.
    target.scroll_cp = Utils.findRequiredViewAsType(source, R.id.scroll_cp, "field 'scroll_cp'", ScrollView.class);
    target.scroll_rfid = Utils.findRequiredViewAsType(source, R.id.scroll_rfid, "field 'scroll_rfid'", ScrollView.class);
    // The position in this list, not the id name, determines the content. For example, position 2
    // is tv_sbtype but receives getSblx(), position 4 is tv_sbunitname but receives
    // getSbunitcode(), and position 12 is tv_floor and receives getSblc(). All 13 views are
    // required, so a missing id fails binding even for checkpoint-only screens.
    target.rfidtxt = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sbname, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbsys, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbtype, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbnum, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbunitname, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbunit, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbpinpai, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbcj, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbccdate, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbbfdate, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sblxr, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sblxdh, "field 'rfidtxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'rfidtxt'", TextView.class));
    // There are 8 required views in index order 0 to 7, matching the cptxt.get calls in
    // changeCPUI. Position 2 is tv_ck_userid, which the fragment fills with the company name.
    target.cptxt = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_ck_type_name, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_mode, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_userid, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_seat, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_department, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_person, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_address, "field 'cptxt'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ck_floor, "field 'cptxt'", TextView.class));
  }

  @Override
  public void unbind() {
    EquipDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a second unbind call fail at the check above.
    this.target = null;

    target.scroll_cp = null;
    target.scroll_rfid = null;
    target.rfidtxt = null;
    target.cptxt = null;
  }
}
