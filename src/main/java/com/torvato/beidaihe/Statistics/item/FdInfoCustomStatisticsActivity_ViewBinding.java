/*
 * Connects FdInfoCustomStatisticsActivity's annotated fields to the views with the matching ids
 * and releases them again. The one-argument constructor searches the window's decor view, while
 * the two-argument one searches a given root. unbind nulls every field and may run only once.
 */
package com.torvato.beidaihe.Statistics.item;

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

public class FdInfoCustomStatisticsActivity_ViewBinding implements Unbinder {
  private FdInfoCustomStatisticsActivity target;

  @UiThread
  public FdInfoCustomStatisticsActivity_ViewBinding(FdInfoCustomStatisticsActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FdInfoCustomStatisticsActivity_ViewBinding(FdInfoCustomStatisticsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, naming the
    // field in the message.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Order in the list follows the annotation, title1 then title2, which the activity relies on
    // when it indexes titles.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title1, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.title2, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FdInfoCustomStatisticsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tab = null;
    target.vp = null;
    target.titles = null;
  }
}
