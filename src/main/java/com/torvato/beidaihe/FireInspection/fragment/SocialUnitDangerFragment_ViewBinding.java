/*
 * ButterKnife binding that puts the layout's refresh list and progress bar into the fragment's
 * lv_hd and pb_hd fields and clears both on unbind.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class SocialUnitDangerFragment_ViewBinding implements Unbinder {
  private SocialUnitDangerFragment target;

  @UiThread
  public SocialUnitDangerFragment_ViewBinding(SocialUnitDangerFragment target, View source) {
    this.target = target;

    target.lv_hd = Utils.findRequiredViewAsType(source, R.id.lv_hd, "field 'lv_hd'", RefreshListView.class);
    // The progress bar is looked up by the id pd_hd, while the field is named pb_hd; each lookup
    // throws if its view is missing or has the wrong type.
    target.pb_hd = Utils.findRequiredViewAsType(source, R.id.pd_hd, "field 'pb_hd'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialUnitDangerFragment target = this.target;
    // A second unbind fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_hd = null;
    target.pb_hd = null;
  }
}
