/*
 * Copies views out of the inflated statistics layout into the fragment's fields, and clears them
 * again on unbind. The constructor looks up each id under source, casts it to the field's type,
 * and throws if a view is missing. unbind nulls the same fields, and it may be called only once.
 */
package com.torvato.beijing.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class Fragment_BeijingStatistics_ViewBinding implements Unbinder {
  private Fragment_BeijingStatistics target;

  @UiThread
  public Fragment_BeijingStatistics_ViewBinding(Fragment_BeijingStatistics target, View source) {
    this.target = target;

    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
    // The list keeps the order of the ids in the fragment's @BindViews annotation, so index 0 is
    // true_fire_num and index 3 is onoff_num.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.true_fire_num, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.false_num, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.true_fault_num, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.onoff_num, "field 'tvlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_BeijingStatistics target = this.target;
    // target is cleared before the fields, so a second call throws here rather than touching a
    // fragment it already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_statistics = null;
    target.tvlist = null;
  }
}
