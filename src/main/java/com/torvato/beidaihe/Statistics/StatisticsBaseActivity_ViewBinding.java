/*
 * Finds the activity's frame container in a root view and stores it, and unbind clears it.
 */
package com.torvato.beidaihe.Statistics;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class StatisticsBaseActivity_ViewBinding implements Unbinder {
  private StatisticsBaseActivity target;

  public StatisticsBaseActivity_ViewBinding(StatisticsBaseActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsBaseActivity_ViewBinding(StatisticsBaseActivity target, View source) {
    this.target = target;

    target.frame_details = Utils.findRequiredViewAsType(source, R.id.frame_details, "field 'frame_details'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsBaseActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_details = null;
  }
}
