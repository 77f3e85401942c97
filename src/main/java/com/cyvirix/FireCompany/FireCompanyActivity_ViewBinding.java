/*
 * Sets FireCompanyActivity's vp, navi and toolbar fields to the views with matching ids and clears
 * them again on unbind, which may be called only once.
 */
package com.cyvirix.FireCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FireCompanyActivity_ViewBinding implements Unbinder {
  private FireCompanyActivity target;

  @UiThread
  public FireCompanyActivity_ViewBinding(FireCompanyActivity target) {
    // Looks the views up from the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireCompanyActivity_ViewBinding(FireCompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.navi = Utils.findRequiredViewAsType(source, R.id.navi, "field 'navi'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the views makes a second unbind throw the exception above.
    this.target = null;

    target.vp = null;
    target.navi = null;
    target.toolbar = null;
  }
}
