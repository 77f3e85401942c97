/*
 * Binds UpdateEquipDangerActivity's views by id and releases them in unbind. The one-argument
 * constructor searches the window's decor view, and every lookup is required, so each id must
 * exist in that layout. The activity reads titles and tvlist by index, so the order here sets the
 * meaning of each index. For tvlist that runs name, person, level title, level, message, date,
 * rectification person, rectification date and content, indices 0 to 8.
 */
package com.torvato.patrol_new.equip_inspect.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class UpdateEquipDangerActivity_ViewBinding implements Unbinder {
  private UpdateEquipDangerActivity target;

  public UpdateEquipDangerActivity_ViewBinding(UpdateEquipDangerActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateEquipDangerActivity_ViewBinding(UpdateEquipDangerActivity target, View source) {
    this.target = target;

    // Each field is package-visible in the activity, which lets this class in the same package
    // assign it directly.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", GridView.class);
    target.gv_pic_new = Utils.findRequiredViewAsType(source, R.id.gv_pic_new, "field 'gv_pic_new'", GridView.class);
    target.rl_addpic = Utils.findRequiredViewAsType(source, R.id.rl_addpic, "field 'rl_addpic'", RelativeLayout.class);
    target.lv_dangeritem = Utils.findRequiredViewAsType(source, R.id.lv_dangeritem, "field 'lv_dangeritem'", MyListView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", RelativeLayout.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    // Two header views: index 0 is title_txt, index 1 is title_type.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.title_type, "field 'titles'", TextView.class));
    // Nine entries; adding or moving one shifts every later index the activity uses.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_zg_person, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_zg_date, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    UpdateEquipDangerActivity target = this.target;
    // Guards against unbinding twice; the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no views after unbinding.
    target.ll_back = null;
    target.gv_pic = null;
    target.gv_pic_new = null;
    target.rl_addpic = null;
    target.lv_dangeritem = null;
    target.btn_update = null;
    target.edt_content = null;
    target.ll_photo = null;
    target.rl_date = null;
    target.titles = null;
    target.tvlist = null;
  }
}
