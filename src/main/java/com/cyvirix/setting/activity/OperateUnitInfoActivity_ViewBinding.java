/*
 * Binds the unit-information screen's views onto fields of OperateUnitInfoActivity and later
 * clears them, using Butter Knife's Unbinder. The constructor looks each view up by resource id
 * under a root view and assigns it, either singly or grouped into ordered lists. The lists tvlist
 * and edtlist let the activity reach labels and editors by position. unbind() drops every
 * reference and can run only once per binding.
 */
package com.cyvirix.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class OperateUnitInfoActivity_ViewBinding implements Unbinder {
  private OperateUnitInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups fail.
   */
  public OperateUnitInfoActivity_ViewBinding(OperateUnitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails at once when an id is missing from the layout or names a view of
   * another type, so each id here must exist under source.
   */
  public OperateUnitInfoActivity_ViewBinding(OperateUnitInfoActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // The field keeps its spelling btn_upate but is bound to the id btn_update, so renaming either
    // side means changing both here.
    target.btn_upate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_upate'", Button.class);
    target.tv_3d_title = Utils.findRequiredViewAsType(source, R.id.tv_3d_title, "field 'tv_3d_title'", TextView.class);
    target.tv_3d_value = Utils.findRequiredViewAsType(source, R.id.tv_3d_value, "field 'tv_3d_value'", TextView.class);
    // The list holds its views in this order, so titles index 0 is tv_country and index 1 is
    // tv_build_year.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_build_year, "field 'titles'", TextView.class));
    // The position in tvlist follows this order, for example index 0 is tv_name, index 6 is
    // tv_devcount and index 11 is tv_chief_tel, so adding or moving an entry shifts every index
    // after it.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_build_area, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_devcount, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_fire_level, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_fire_chief, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_legal_tel, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_chief_tel, "field 'tvlist'", TextView.class));
    // The nine editors follow a different order from tvlist, with edt_legal_tel at index 6 before
    // edt_fire_chief at index 7, so a tvlist index does not line up with an edtlist index.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_build_area, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_dev_count, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_legal_person, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_legal_tel, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_fire_chief, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_chief_tel, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    OperateUnitInfoActivity target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes that check hold for every later call.
    this.target = null;

    target.ll_back = null;
    target.btn_upate = null;
    target.tv_3d_title = null;
    target.tv_3d_value = null;
    target.titles = null;
    target.tvlist = null;
    target.edtlist = null;
  }
}
