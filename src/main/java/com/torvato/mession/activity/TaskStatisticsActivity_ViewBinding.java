/*
 * Binds the flame_task container of TaskStatisticsActivity to its view and clears that field again
 * on unbind.
 */
package com.torvato.mession.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class TaskStatisticsActivity_ViewBinding implements Unbinder {
  private TaskStatisticsActivity target;

  /**
   * Uses the window's decor view as the root for the lookup.
   */
  public TaskStatisticsActivity_ViewBinding(TaskStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskStatisticsActivity_ViewBinding(TaskStatisticsActivity target, View source) {
    this.target = target;

    target.flame_task = Utils.findRequiredViewAsType(source, R.id.flame_task, "field 'flame_task'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskStatisticsActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flame_task = null;
  }
}
