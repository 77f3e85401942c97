/*
 * Wires the views of BuildingInfoActivity's layout into its fields and clears them again. Every
 * lookup is required, so a layout lacking any of the four ids or holding the wrong view type fails
 * at bind time. The failure message names the field. The two text views are gathered into the
 * titles list in a fixed order.
 */
package com.torvato.census.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class BuildingInfoActivity_ViewBinding implements Unbinder {
  private BuildingInfoActivity target;

  public BuildingInfoActivity_ViewBinding(BuildingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildingInfoActivity_ViewBinding(BuildingInfoActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.vp_build = Utils.findRequiredViewAsType(source, R.id.vp_build, "field 'vp_build'", ViewPager.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.search_context, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    BuildingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.ll_back = null;
    target.vp_build = null;
    target.titles = null;
  }
}
