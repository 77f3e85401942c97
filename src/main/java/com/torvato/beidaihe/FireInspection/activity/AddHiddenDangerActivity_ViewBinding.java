/*
 * Looks up the views of an AddHiddenDangerActivity by id and stores them in its fields, some
 * singly and some grouped into lists; unbind drops every one of those references. Each lookup
 * throws if the layout lacks the id or the view has a different type, so this layout and these
 * fields must change together.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyGridView;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class AddHiddenDangerActivity_ViewBinding implements Unbinder {
  private AddHiddenDangerActivity target;

  public AddHiddenDangerActivity_ViewBinding(AddHiddenDangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHiddenDangerActivity_ViewBinding(AddHiddenDangerActivity target, View source) {
    this.target = target;

    target.lv_dangeritem = Utils.findRequiredViewAsType(source, R.id.lv_dangeritem, "field 'lv_dangeritem'", MyListView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt_other = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'edt_other'", EditText.class);
    // Lists keep argument order, so index 0 of rlist is R.id.rl_addpic and index 1 is
    // R.id.rl_date; reordering these calls shifts the indexes the activity sees.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_addpic, "field 'rlist'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlist'", RelativeLayout.class));
    // titles uses the same three ids in the same order as DangerItemActivity_ViewBinding, so
    // indexes 0 to 2 refer to the same kind of view on both screens.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    AddHiddenDangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.lv_dangeritem = null;
    target.gv_pic = null;
    target.btn_update = null;
    target.edt_other = null;
    target.rlist = null;
    target.titles = null;
    target.tvlist = null;
  }
}
