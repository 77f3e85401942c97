/*
 * Connects `SocialUnitFdDetailActivity`'s view fields to the views in its layout and clears them
 * again. The constructors look up each view by id, either in the activity's window decor view or
 * in a given root view, and assign it to the matching field. The list fields are filled in a fixed
 * order, and the activity reads them by position, so the order of ids here decides what each index
 * means. `unbind` nulls every field and may run only once.
 */
package com.torvato.beidaihe.FireInspection.activity;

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

public class SocialUnitFdDetailActivity_ViewBinding implements Unbinder {
  private SocialUnitFdDetailActivity target;

  /**
   * Uses the activity's whole window as the lookup root.
   */
  public SocialUnitFdDetailActivity_ViewBinding(SocialUnitFdDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or has the wrong type, with the quoted field name in
   * the message.
   */
  public SocialUnitFdDetailActivity_ViewBinding(SocialUnitFdDetailActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", MyListView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt_zg_message = Utils.findRequiredViewAsType(source, R.id.edt_zg_message, "field 'edt_zg_message'", EditText.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zu, "field 'titles'", TextView.class));
    target.gvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvlist'", GridView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_newphoto, "field 'gvlist'", GridView.class));
    // The position of each view here is the index the activity uses, so inserting or reordering
    // ids shifts every tvlist access there.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zgr, "field 'tvlist'", TextView.class));
    // Same positional rule for the layout rows: 0 date, 1 original photos, 2 new photos, 3 the
    // `rl_gw` row.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_newphoto, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_gw, "field 'rlist'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    SocialUnitFdDetailActivity target = this.target;
    // A second unbind call fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv_content = null;
    target.btn_update = null;
    target.edt_zg_message = null;
    target.titles = null;
    target.gvlist = null;
    target.tvlist = null;
    target.rlist = null;
  }
}
