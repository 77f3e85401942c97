/*
 * Fills the fragment's view fields from the inflated layout and nulls them again on unbind. The
 * order of the two lists fixes the indexes the fragment relies on.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyGridView;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class FireBrigadeFragment_ViewBinding implements Unbinder {
  private FireBrigadeFragment target;

  public FireBrigadeFragment_ViewBinding(FireBrigadeFragment target, View source) {
    this.target = target;

    target.lv_dangeritem = Utils.findRequiredViewAsType(source, R.id.lv_dangeritem, "field 'lv_dangeritem'", MyListView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.ll_danger = Utils.findRequiredViewAsType(source, R.id.ll_danger, "field 'll_danger'", LinearLayout.class);
    // rlist[0] is the add-photo row and rlist[1] the date row, which the fragment wires to the
    // date picker.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_addpic, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlist'", RelativeLayout.class));
    // tvlist indexes match the fragment's calls: 0 is the deadline, 1 the hazard grade, 2 the
    // responsible person.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    FireBrigadeFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_dangeritem = null;
    target.gv_pic = null;
    target.btn_update = null;
    target.ll_danger = null;
    target.rlist = null;
    target.tvlist = null;
  }
}
