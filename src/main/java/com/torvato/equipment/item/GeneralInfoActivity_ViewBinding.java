/*
 * Connects GeneralInfoActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each id in a source view, checks its type and assigns it to the field.
 * unbind reverses this by setting every field to null.
 */
package com.torvato.equipment.item;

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

public class GeneralInfoActivity_ViewBinding implements Unbinder {
  private GeneralInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public GeneralInfoActivity_ViewBinding(GeneralInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralInfoActivity_ViewBinding(GeneralInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.edt_search_title = Utils.findRequiredViewAsType(source, R.id.edt_search_title, "field 'edt_search_title'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.lv_gi = Utils.findRequiredViewAsType(source, R.id.lv_gi, "field 'lv_gi'", RefreshListView.class);
    target.lv_searchedt_zonghe = Utils.findRequiredViewAsType(source, R.id.lv_searchedt_zonghe, "field 'lv_searchedt_zonghe'", ListView.class);
    target.refresh_general = Utils.findRequiredViewAsType(source, R.id.refresh_general, "field 'refresh_general'", SwipeRefreshLayout.class);
    // The order here fixes the indexes that the activity reads through tvList.get(n) and
    // llList.get(n).
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_area_zonghe, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_alarm_zonghe, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date_zonghe, "field 'tvList'", TextView.class));
    target.llList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_radio_area_gi, "field 'llList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_radio_alarm_gi, "field 'llList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_radio_times_general, "field 'llList'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    GeneralInfoActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search_title = null;
    target.iv_search = null;
    target.lv_gi = null;
    target.lv_searchedt_zonghe = null;
    target.refresh_general = null;
    target.tvList = null;
    target.llList = null;
  }
}
