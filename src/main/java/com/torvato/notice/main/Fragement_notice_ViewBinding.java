/*
 * Looks up the notice screen's four views by id in the inflated layout and stores them in the
 * fragment's fields; unbind clears them again. Each lookup throws if the view is missing or has
 * another type.
 */
package com.torvato.notice.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

/**
 * target stays set from binding until unbind, and that is the only way the method can tell the two
 * states apart.
 */
public class Fragement_notice_ViewBinding implements Unbinder {
  private Fragement_notice target;

  @UiThread
  public Fragement_notice_ViewBinding(Fragement_notice target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_notice, "field 'vp'", ViewPager.class);
    target.tab_message = Utils.findRequiredViewAsType(source, R.id.tab_message, "field 'tab_message'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_write = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'iv_write'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragement_notice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of silently nulling
    // the fields again.
    this.target = null;

    target.vp = null;
    target.tab_message = null;
    target.toolbar = null;
    target.iv_write = null;
  }
}
