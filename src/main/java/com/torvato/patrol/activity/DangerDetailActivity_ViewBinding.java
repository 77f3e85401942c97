/*
 * Looks up DangerDetailActivity's views by id and stores them in its package-visible fields, then
 * clears them again on unbind. The order of ids in each Utils.listOf call fixes the indexes the
 * activity uses, such as tvlist.get(0) for tv_oa_show_menu and btnlist.get(3) for btn_again.
 * Reordering an id here changes which view the activity's code touches.
 */
package com.torvato.patrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyGridView;
import com.quavazo.main.R;

public class DangerDetailActivity_ViewBinding implements Unbinder {
  private DangerDetailActivity target;

  /**
   * Binds against the activity's decor view, so any view in its window can be found.
   */
  public DangerDetailActivity_ViewBinding(DangerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DangerDetailActivity_ViewBinding(DangerDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so binding fails when the layout lacks any of these ids.
    target.gv_image = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gv_image'", MyGridView.class);
    target.edt_dangermsg = Utils.findRequiredViewAsType(source, R.id.edt_dangermsg, "field 'edt_dangermsg'", EditText.class);
    // Ten entries, indexes 0 to 9, matching tvlist.get(0) through get(9) in the activity.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_findperson, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dangermsg, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dangerlevel, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvlist'", TextView.class));
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_danger, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_zhengaimsg, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_zhenggai, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'lilist'", LinearLayout.class));
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_addpic, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_success, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btnlist'", Button.class));
  }

  @Override
  public void unbind() {
    DangerDetailActivity target = this.target;
    // Clearing target on the first call makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.gv_image = null;
    target.edt_dangermsg = null;
    target.tvlist = null;
    target.lilist = null;
    target.btnlist = null;
  }
}
