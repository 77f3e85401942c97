/*
 * Binds the DevAnalysisActivity view fields to views found by id, and clears them again on unbind.
 * The constructor looks up each field's view, and a view that is not found makes the lookup fail.
 * unbind nulls the fields, and a second unbind throws.
 */
package com.cyvirix.dev_analysis.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class DevAnalysisActivity_ViewBinding implements Unbinder {
  private DevAnalysisActivity target;

  @UiThread
  public DevAnalysisActivity_ViewBinding(DevAnalysisActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevAnalysisActivity_ViewBinding(DevAnalysisActivity target, View source) {
    this.target = target;

    target.tab_dev = Utils.findRequiredViewAsType(source, R.id.tab_dev, "field 'tab_dev'", TabLayout.class);
    target.vp_dev = Utils.findRequiredViewAsType(source, R.id.vp_dev, "field 'vp_dev'", ViewPager.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // The list keeps tv_title first and tv_more second, which is what titles.get(0) and
    // titles.get(1) in the activity rely on.
    target.titles = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DevAnalysisActivity target = this.target;
    // unbind works only once; later calls throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, which marks the bindings as
    // spent.
    this.target = null;

    target.tab_dev = null;
    target.vp_dev = null;
    target.ll_back = null;
    target.titles = null;
  }
}
