/*
 * Finds each view UnitWorkingDataActivity declares with @BindView by its id under a root view,
 * casts it, and stores it in the matching field. unbind() clears the fields again. A missing view
 * or one of the wrong type fails the binding straight away.
 */
package com.cyvirix.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class UnitWorkingDataActivity_ViewBinding implements Unbinder {
  private UnitWorkingDataActivity target;

  public UnitWorkingDataActivity_ViewBinding(UnitWorkingDataActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UnitWorkingDataActivity_ViewBinding(UnitWorkingDataActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // iv_favorite and tv_att must both exist in the layout, since the follow-state code switches
    // between them.
    target.iv_favorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
    target.tv_att = Utils.findRequiredViewAsType(source, R.id.tv_att, "field 'tv_att'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitWorkingDataActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding holds nothing after unbinding.
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tab = null;
    target.vp = null;
    target.iv_favorite = null;
    target.tv_att = null;
  }
}
