/*
 * Finds each view the activity binds by its id, stores it in the activity's fields, and clears
 * those fields again on unbind. Every lookup searches the given root view, and
 * findRequiredViewAsType throws if an id is missing or has another type, so binding must happen
 * after the activity's content view is set. The order inside each listOf call fixes the indices
 * the activity relies on, such as tvList index 9 for the time label and llList index 1 for the
 * unit filter.
 */
package com.torvato.equipment.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class ControllerErrorActivity_ViewBinding implements Unbinder {
  private ControllerErrorActivity target;

  @UiThread
  public ControllerErrorActivity_ViewBinding(ControllerErrorActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControllerErrorActivity_ViewBinding(ControllerErrorActivity target, View source) {
    this.target = target;

    target.edt_search_title = Utils.findRequiredViewAsType(source, R.id.edt_search_title, "field 'edt_search_title'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.lv_ce = Utils.findRequiredViewAsType(source, R.id.lv_ce, "field 'lv_ce'", RefreshListView.class);
    target.lv_searchedt_ce = Utils.findRequiredViewAsType(source, R.id.lv_searchedt_ce, "field 'lv_searchedt_ce'", ListView.class);
    target.refresh_controller = Utils.findRequiredViewAsType(source, R.id.refresh_controller, "field 'refresh_controller'", SwipeRefreshLayout.class);
    // Positions 0 to 9 follow the BindViews order declared in the activity.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_area_ce, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_unit_ce, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_time_ce, "field 'tvList'", TextView.class));
    target.llList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_radio_area_ce, "field 'llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_radio_unit_ce, "field 'llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_radio_times_ce, "field 'llList'", LinearLayout.class));
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    ControllerErrorActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.edt_search_title = null;
    target.iv_search = null;
    target.lv_ce = null;
    target.lv_searchedt_ce = null;
    target.refresh_controller = null;
    target.tvList = null;
    target.llList = null;
  }
}
