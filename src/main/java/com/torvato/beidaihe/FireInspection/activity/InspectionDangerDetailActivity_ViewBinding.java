/*
 * Looks up each of the activity's bound views in its window's decor view and assigns them to the
 * annotated fields. Required lookups fail when an id is absent from the layout. listOf keeps the
 * order of the ids, and the activity's index-based access depends on that order. unbind clears
 * every field and can run only once.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.mylistview.MyListView;
import com.quavazo.main.R;

/**
 * Holds the activity until unbind, which nulls this reference.
 */
public class InspectionDangerDetailActivity_ViewBinding implements Unbinder {
  private InspectionDangerDetailActivity target;

  @UiThread
  public InspectionDangerDetailActivity_ViewBinding(InspectionDangerDetailActivity target) {
    // Without an explicit root view, binding uses the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionDangerDetailActivity_ViewBinding(InspectionDangerDetailActivity target,
      View source) {
    this.target = target;

    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", MyListView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // The ids are listed in the same order as the activity's @BindViews array, so titles.get(0) is
    // tv_oa_show_menu.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
    target.gvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvlist'", GridView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_newphoto, "field 'gvlist'", GridView.class));
    // The eight text views match tvlist indexes 0 to 7, for example index 6 is tv_qx.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zgr, "field 'tvlist'", TextView.class));
    // Index 4, rl_gw, is the row the activity always hides.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_addpic, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_newphoto, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_gw, "field 'rlist'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionDangerDetailActivity target = this.target;
    // A second unbind throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping view references after unbinding.
    target.lv_content = null;
    target.btn_update = null;
    target.titles = null;
    target.gvlist = null;
    target.tvlist = null;
    target.rlist = null;
  }
}
