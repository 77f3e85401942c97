/*
 * Binds AddEquipDangerActivity's view fields to layout views by id through ButterKnife's Utils,
 * and nulls them again on unbind. The one-argument constructor uses the window's decor view as its
 * root, so the content layout must already be set when it runs. The argument order in each listOf
 * call fixes the indexes the activity uses, so it also fixes which rows and texts the activity's
 * index-based code shows, hides or fills. The description strings name the field and appear in the
 * error ButterKnife raises when a required view is absent or has a different type.
 */
package com.torvato.patrol_new.equip_inspect.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class AddEquipDangerActivity_ViewBinding implements Unbinder {
  private AddEquipDangerActivity target;

  public AddEquipDangerActivity_ViewBinding(AddEquipDangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEquipDangerActivity_ViewBinding(AddEquipDangerActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", GridView.class);
    target.gv_pic_new = Utils.findRequiredViewAsType(source, R.id.gv_pic_new, "field 'gv_pic_new'", GridView.class);
    target.lv_dangeritem = Utils.findRequiredViewAsType(source, R.id.lv_dangeritem, "field 'lv_dangeritem'", MyListView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // Index 0 is tv_title_ts, whose text the activity sets to a detail or record heading; index 1
    // is tv_title_photo.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title_ts, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title_photo, "field 'titles'", TextView.class));
    // Index order from 0 to 10: tv_time, tv_person, tv_level_title, tv_level, tv_msg, tv_date,
    // tv_zg_person, tv_zg_date, tv_content, tv_zg_content, tv_list. The activity reuses several of
    // these as label and value pairs, for example 4 and 5 for the check date.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zg_person, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zg_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zg_content, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvlist'", TextView.class));
    // Index order from 0 to 6: rl_date, rl_level, rl_person, rl_addpic, rl_zg_person, rl_zg_date,
    // rl_newphoto.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_addpic, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_zg_person, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_zg_date, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_newphoto, "field 'rlist'", RelativeLayout.class));
    // Plain Views with no type check: indexes 0 and 1 are v1 and v2, beside the content rows, and
    // 2 and 3 are v_1 and v_2, beside the assignment rows.
    target.vlist = Utils.listOf(
        Utils.findRequiredView(source, R.id.v1, "field 'vlist'"), 
        Utils.findRequiredView(source, R.id.v2, "field 'vlist'"), 
        Utils.findRequiredView(source, R.id.v_1, "field 'vlist'"), 
        Utils.findRequiredView(source, R.id.v_2, "field 'vlist'"));
  }

  @Override
  public void unbind() {
    AddEquipDangerActivity target = this.target;
    // A second unbind fails here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.gv_pic = null;
    target.gv_pic_new = null;
    target.lv_dangeritem = null;
    target.btn_update = null;
    target.titles = null;
    target.tvlist = null;
    target.rlist = null;
    target.vlist = null;
  }
}
