/*
 * Binds each view field of a CensusFragment to the view with the matching id inside source, and
 * clears the fields again on unbind. findRequiredViewAsType looks up an id, casts the view to the
 * given type and quotes the field name in the error it raises when a required view is absent.
 * Utils.listOf builds each grouped field in the order of its ids. That order fixes the list
 * indexes the fragment relies on; for example, options index 2 is rl_option2_2.
 */
package com.torvato.census;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class CensusFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private CensusFragment target;

  public CensusFragment_ViewBinding(CensusFragment target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.search_census = Utils.findRequiredViewAsType(source, R.id.search_census, "field 'search_census'", SearchView.class);
    target.fresh_census = Utils.findRequiredViewAsType(source, R.id.fresh_census, "field 'fresh_census'", SwipeRefreshLayout.class);
    target.rlv_census = Utils.findRequiredViewAsType(source, R.id.rlv_census, "field 'rlv_census'", RefreshListView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
    target.filters = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.filter_option1, "field 'filters'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.filter_option2, "field 'filters'", RelativeLayout.class));
    target.options = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_option1_1, "field 'options'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_option2_1, "field 'options'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_option2_2, "field 'options'", RelativeLayout.class));
    target.descs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_option1_1, "field 'descs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_option2_1, "field 'descs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_option2_2, "field 'descs'", TextView.class));
    target.icons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_option1_1, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_option2_1, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_option2_2, "field 'icons'", ImageView.class));
  }

  @Override
  public void unbind() {
    CensusFragment target = this.target;
    // A second unbind fails fast instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the fragment.
    this.target = null;

    // Every bound field is set to null, so the fragment must not touch these views after unbind.
    target.ll_back = null;
    target.search_census = null;
    target.fresh_census = null;
    target.rlv_census = null;
    target.titles = null;
    target.filters = null;
    target.options = null;
    target.descs = null;
    target.icons = null;
  }
}
