/*
 * ButterKnife binding that fills SocialUnitFragment's five annotated view fields from a root view
 * and clears them again on unbind.
 */
package com.torvato.beidaihe.SocialUnit;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SocialUnitFragment_ViewBinding implements Unbinder {
  private SocialUnitFragment target;

  /**
   * Each lookup fails at once if its id is missing from source or the view is not the expected
   * type.
   */
  @UiThread
  public SocialUnitFragment_ViewBinding(SocialUnitFragment target, View source) {
    this.target = target;

    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.tab_social_unit = Utils.findRequiredViewAsType(source, R.id.tab_social_unit, "field 'tab_social_unit'", TabLayout.class);
    target.vp_social_unit = Utils.findRequiredViewAsType(source, R.id.vp_social_unit, "field 'vp_social_unit'", ViewPager.class);
    target.textView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textView25'", TextView.class);
    target.fbtn_add = Utils.findRequiredViewAsType(source, R.id.fbtn_add, "field 'fbtn_add'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SocialUnitFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_setting = null;
    target.tab_social_unit = null;
    target.vp_social_unit = null;
    target.textView25 = null;
    target.fbtn_add = null;
  }
}
