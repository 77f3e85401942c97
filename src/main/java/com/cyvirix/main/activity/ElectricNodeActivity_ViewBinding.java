/*
 * Connects ElectricNodeActivity's back button, list and two title views to views found by id,
 * either in the activity's decor view or in a given root. unbind clears those fields and can run
 * only once.
 */
package com.cyvirix.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class ElectricNodeActivity_ViewBinding implements Unbinder {
  private ElectricNodeActivity target;

  @UiThread
  public ElectricNodeActivity_ViewBinding(ElectricNodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricNodeActivity_ViewBinding(ElectricNodeActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // Index 0 is the tv_title view, which shows the type; index 1 is the tv_right view, which the
    // activity hides.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricNodeActivity target = this.target;
    // Clears the target first, so any later unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv = null;
    target.titles = null;
  }
}
