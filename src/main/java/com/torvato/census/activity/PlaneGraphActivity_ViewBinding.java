/*
 * Binds PlaneGraphActivity's tab strip, pager, back button and the two title text views from a
 * view tree, and nulls those fields on unbind. Every lookup is required, so a missing id or a
 * wrong view type fails immediately with the field's name in the message. The single-argument
 * constructor searches the activity window's decor view.
 */
package com.torvato.census.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PlaneGraphActivity_ViewBinding implements Unbinder {
  private PlaneGraphActivity target;

  public PlaneGraphActivity_ViewBinding(PlaneGraphActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaneGraphActivity_ViewBinding(PlaneGraphActivity target, View source) {
    this.target = target;

    target.tab_graph = Utils.findRequiredViewAsType(source, R.id.tab_graph, "field 'tab_graph'", TabLayout.class);
    target.vp_graph = Utils.findRequiredViewAsType(source, R.id.vp_graph, "field 'vp_graph'", ViewPager.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // The list order fixes the indices the activity relies on: title_content_tv first,
    // search_context second.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.search_context, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    PlaneGraphActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_graph = null;
    target.vp_graph = null;
    target.ll_back = null;
    target.titles = null;
  }
}
