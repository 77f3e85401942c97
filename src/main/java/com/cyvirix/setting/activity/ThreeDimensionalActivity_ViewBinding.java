/*
 * Binds the toolbar and web container views of ThreeDimensionalActivity from a root view and
 * releases them on unbind.
 */
package com.cyvirix.setting.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class ThreeDimensionalActivity_ViewBinding implements Unbinder {
  private ThreeDimensionalActivity target;

  public ThreeDimensionalActivity_ViewBinding(ThreeDimensionalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreeDimensionalActivity_ViewBinding(ThreeDimensionalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the activity's
    // initView and initData can use these fields without null checks.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreeDimensionalActivity target = this.target;
    // Nulling target before the fields are cleared makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_webview = null;
  }
}
