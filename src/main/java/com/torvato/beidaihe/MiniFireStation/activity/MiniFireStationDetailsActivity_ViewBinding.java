/*
 * Binds the activity's list views and TextView groups to views found in its layout, and unbind
 * clears them. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type. The order of
 * each listOf call fixes the indexes the activity uses.
 */
package com.torvato.beidaihe.MiniFireStation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.mylistview.MyListView;
import com.quavazo.main.R;

/**
 * @Description: 微型消防站详情
 */
public class MiniFireStationDetailsActivity_ViewBinding implements Unbinder {
  private MiniFireStationDetailsActivity target;

  @UiThread
  public MiniFireStationDetailsActivity_ViewBinding(MiniFireStationDetailsActivity target) {
    // Delegates to the two-argument form, with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniFireStationDetailsActivity_ViewBinding(MiniFireStationDetailsActivity target,
      View source) {
    this.target = target;

    target.lv_person = Utils.findRequiredViewAsType(source, R.id.lv_person, "field 'lv_person'", MyListView.class);
    target.lv_sb = Utils.findRequiredViewAsType(source, R.id.lv_sb, "field 'lv_sb'", MyListView.class);
    // Index 0 is the back button, 1 the title, 2 the right-hand button, matching the activity's
    // titles.get calls.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_ruku, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_chuku, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_addres, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_addperson, "field 'tvlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniFireStationDetailsActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above, before the fields are set
    // to null.
    this.target = null;

    target.lv_person = null;
    target.lv_sb = null;
    target.titles = null;
    target.tvlist = null;
  }
}
