/*
 * Binds lv_monitor and fresh from NewMonitorFragment's layout into the fragment and nulls them on
 * unbind. Construction fails if either id is absent under source. unbind may run only once: a
 * second call throws because target is already cleared.
 */
package com.cyvirix.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NewMonitorFragment_ViewBinding implements Unbinder {
  private NewMonitorFragment target;

  @UiThread
  public NewMonitorFragment_ViewBinding(NewMonitorFragment target, View source) {
    this.target = target;

    target.lv_monitor = Utils.findRequiredViewAsType(source, R.id.lv_monitor, "field 'lv_monitor'", ListView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMonitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_monitor = null;
    target.fresh = null;
  }
}
