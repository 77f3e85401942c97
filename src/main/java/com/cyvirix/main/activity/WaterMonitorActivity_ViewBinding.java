/*
 * Finds each view WaterMonitorActivity declares by its id under a root view, casts it, and stores
 * it in the activity's field. unbind() sets those fields back to null. Every lookup is required,
 * so a view that is absent or of the wrong type fails at bind time.
 */
package com.cyvirix.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirix.util.view.WaveLoadingView;
import com.quavazo.main.R;

public class WaterMonitorActivity_ViewBinding implements Unbinder {
  private WaterMonitorActivity target;

  public WaterMonitorActivity_ViewBinding(WaterMonitorActivity target) {
    // Using the window's decor view as the root covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WaterMonitorActivity_ViewBinding(WaterMonitorActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // The field named view holds the wave_top gauge and view_buttom holds wave_buttom.
    target.view = Utils.findRequiredViewAsType(source, R.id.wave_top, "field 'view'", WaveLoadingView.class);
    target.view_buttom = Utils.findRequiredViewAsType(source, R.id.wave_buttom, "field 'view_buttom'", WaveLoadingView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_buttom = Utils.findRequiredViewAsType(source, R.id.tv_buttom, "field 'tv_buttom'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // tv_title is index 0 and tv_right is index 1, as initView expects.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    WaterMonitorActivity target = this.target;
    // unbind works only once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields leaves the binding holding nothing of the activity.
    this.target = null;

    target.ll_back = null;
    target.view = null;
    target.view_buttom = null;
    target.tv_top = null;
    target.tv_buttom = null;
    target.lv = null;
    target.titles = null;
  }
}
