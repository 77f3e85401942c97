/*
 * Assigns NIUActivity's view fields from the layout in ButterKnife's generated style. The
 * one-argument constructor uses the activity's decor view as the lookup root, and the two-argument
 * one finds each id and casts it, failing when a required view is absent. unbind() nulls the same
 * fields and may run only once.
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

public class NIUActivity_ViewBinding implements Unbinder {
  private NIUActivity target;

  public NIUActivity_ViewBinding(NIUActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NIUActivity_ViewBinding(NIUActivity target, View source) {
    this.target = target;

    target.edt_search_title = Utils.findRequiredViewAsType(source, R.id.edt_search_title, "field 'edt_search_title'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.lv_niu = Utils.findRequiredViewAsType(source, R.id.lv_niu, "field 'lv_niu'", RefreshListView.class);
    target.lv_searchedt = Utils.findRequiredViewAsType(source, R.id.lv_searchedt, "field 'lv_searchedt'", ListView.class);
    target.refresh_niu = Utils.findRequiredViewAsType(source, R.id.refresh_niu, "field 'refresh_niu'", SwipeRefreshLayout.class);
    // List order fixes the indexes NIUActivity uses: 0 back, 1 title, 2 share, 3 to 6 the four
    // column headers.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvList'", TextView.class));
    // Index 0 is the district selector and 1 the time selector, both read by NIUActivity. Index 2
    // is the content layout.
    target.llList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_radio_area, "field 'llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_radio_time, "field 'llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_content_niu, "field 'llList'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    NIUActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search_title = null;
    target.iv_search = null;
    target.lv_niu = null;
    target.lv_searchedt = null;
    target.refresh_niu = null;
    target.tvList = null;
    target.llList = null;
  }
}
