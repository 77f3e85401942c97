/*
 * Sets FalseAlarmAnalysisActivity's fresh, rv and toolbar fields to the views with matching ids
 * and sets them back to null on unbind, which throws if called a second time.
 */
package com.cyvirix.FireCompany.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class FalseAlarmAnalysisActivity_ViewBinding implements Unbinder {
  private FalseAlarmAnalysisActivity target;

  @UiThread
  public FalseAlarmAnalysisActivity_ViewBinding(FalseAlarmAnalysisActivity target) {
    // Uses the window's decor view as the search root, so the layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FalseAlarmAnalysisActivity_ViewBinding(FalseAlarmAnalysisActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class, and the
    // message names the field.
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FalseAlarmAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.fresh = null;
    target.rv = null;
    target.toolbar = null;
  }
}
