/*
 * Wires the views of the social-unit danger screen into fields of OperateSocialUnitDangerActivity,
 * then clears them again. The one-argument constructor searches under the window's decor view, and
 * the two-argument one fills each field by resource id. unbind nulls the same fields so the
 * activity no longer holds references to the views.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class OperateSocialUnitDangerActivity_ViewBinding implements Unbinder {
  private OperateSocialUnitDangerActivity target;

  public OperateSocialUnitDangerActivity_ViewBinding(
      OperateSocialUnitDangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateSocialUnitDangerActivity_ViewBinding(
      OperateSocialUnitDangerActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the given class. A layout change that drops one of these ids therefore breaks
    // construction.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_check = Utils.findRequiredViewAsType(source, R.id.lv_check, "field 'lv_check'", ListView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", GridView.class);
    target.iv_date = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'iv_date'", ImageView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt_other = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'edt_other'", EditText.class);
    // List order is the index callers use: titles.get(0) is tv_unit_name and titles.get(1) is
    // title_center.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    OperateSocialUnitDangerActivity target = this.target;
    // Because target is cleared on the first call, a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv_check = null;
    target.rl_date = null;
    target.tv_date = null;
    target.tv_level = null;
    target.tv_person = null;
    target.gv_pic = null;
    target.iv_date = null;
    target.btn_update = null;
    target.edt_other = null;
    target.titles = null;
  }
}
