/*
 * Fills PersonCamerActivity's three annotated views (back text, tabs, pager) by finding each id
 * under a root view and casting it to the declared type, and nulls them again on unbind. Each
 * lookup is required, so a missing id or a wrong type fails at bind time. The fields must be bound
 * before initNew uses the pager and the tabs.
 */
package com.torvato.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PersonCamerActivity_ViewBinding implements Unbinder {
  private PersonCamerActivity target;

  @UiThread
  public PersonCamerActivity_ViewBinding(PersonCamerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCamerActivity_ViewBinding(PersonCamerActivity target, View source) {
    this.target = target;

    target.tv_oa_show_menu_gz = Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu_gz, "field 'tv_oa_show_menu_gz'", TextView.class);
    target.tab_person_camera = Utils.findRequiredViewAsType(source, R.id.tab_person_camera, "field 'tab_person_camera'", TabLayout.class);
    target.vp_person_camera = Utils.findRequiredViewAsType(source, R.id.vp_person_camera, "field 'vp_person_camera'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonCamerActivity target = this.target;
    // The target is cleared first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_oa_show_menu_gz = null;
    target.tab_person_camera = null;
    target.vp_person_camera = null;
  }
}
