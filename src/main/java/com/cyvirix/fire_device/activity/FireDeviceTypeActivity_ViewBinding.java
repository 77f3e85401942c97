/*
 * Connects the activity's package-private view fields to views in its layout. The constructor
 * finds each required view by id inside a source view, the window's decor view by default, and
 * writes it straight into the target's fields. unbind clears those fields and drops the target, so
 * it can only be called once.
 */
package com.cyvirix.fire_device.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FireDeviceTypeActivity_ViewBinding implements Unbinder {
  private FireDeviceTypeActivity target;

  public FireDeviceTypeActivity_ViewBinding(FireDeviceTypeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public FireDeviceTypeActivity_ViewBinding(FireDeviceTypeActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_fire_device = Utils.findRequiredViewAsType(source, R.id.lv_fire_device, "field 'lv_fire_device'", ListView.class);
    target.fresh_fire_device = Utils.findRequiredViewAsType(source, R.id.fresh_fire_device, "field 'fresh_fire_device'", SwipeRefreshLayout.class);
    // The list keeps this order, so tv_title ends up at index 0 and tv_more at index 1.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    FireDeviceTypeActivity target = this.target;
    // A second unbind throws because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv_fire_device = null;
    target.fresh_fire_device = null;
    target.titles = null;
  }
}
