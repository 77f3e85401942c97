/*
 * Binds FireEngineFragment's view fields to views in its inflated layout and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong type
 * makes the constructor throw rather than leave a field null. After unbind the fragment's view
 * fields are null again.
 */
package com.torvato.fire_engine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.ScanRadar;
import com.quavazo.main.R;

public class FireEngineFragment_ViewBinding implements Unbinder {
  private FireEngineFragment target;

  public FireEngineFragment_ViewBinding(FireEngineFragment target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.btn_location = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btn_location'", ImageView.class);
    target.radar = Utils.findRequiredViewAsType(source, R.id.scan_radar, "field 'radar'", ScanRadar.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // List order matters: index 0 is R.id.tv_back and index 1 is R.id.title, and initView sets
    // both titles by these indexes.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    FireEngineFragment target = this.target;
    // Unbinding is allowed only once; a second call throws because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.btn_location = null;
    target.radar = null;
    target.tv_desc = null;
    target.titles = null;
  }
}
