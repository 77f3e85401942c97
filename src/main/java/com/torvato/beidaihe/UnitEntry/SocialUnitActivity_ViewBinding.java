/*
 * Wires the views of SocialUnitActivity's layout into that activity's fields and clears them
 * again. Each required view is looked up by id under a root view and cast to the field's type. The
 * title and exit text views are gathered into one list, in that order. unbind() releases the
 * activity and nulls every field it set.
 */
package com.torvato.beidaihe.UnitEntry;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SocialUnitActivity_ViewBinding implements Unbinder {
  private SocialUnitActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SocialUnitActivity_ViewBinding(SocialUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialUnitActivity_ViewBinding(SocialUnitActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.tab_unit = Utils.findRequiredViewAsType(source, R.id.tab_unit, "field 'tab_unit'", TabLayout.class);
    target.vp_unit = Utils.findRequiredViewAsType(source, R.id.vp_unit, "field 'vp_unit'", ViewPager.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    SocialUnitActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.btn_update = null;
    target.tab_unit = null;
    target.vp_unit = null;
    target.titles = null;
  }
}
