/*
 * Binds the views of `PoliceFragment` by resource id and clears them again. The constructor looks
 * up each view in `source` and casts it to the field's type. It fills `rlist` and `tvlist` in the
 * index order the fragment reads them in. `unbind` nulls every bound field and can run only once.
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

public class PoliceFragment_ViewBinding implements Unbinder {
  private PoliceFragment target;

  public PoliceFragment_ViewBinding(PoliceFragment target, View source) {
    this.target = target;

    target.lv_dangeritem = Utils.findRequiredViewAsType(source, R.id.lv_dangeritem, "field 'lv_dangeritem'", MyListView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.ll_danger = Utils.findRequiredViewAsType(source, R.id.ll_danger, "field 'll_danger'", LinearLayout.class);
    // List order fixes the indices: 0 is the add-photo row and 1 is the date row.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_addpic, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlist'", RelativeLayout.class));
    // Gives `tvlist.get(0)` the date, `get(1)` the level and `get(2)` the contact, the indices the
    // fragment relies on.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    PoliceFragment target = this.target;
    // A second call throws, because `target` is set to null before the fields are cleared.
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
