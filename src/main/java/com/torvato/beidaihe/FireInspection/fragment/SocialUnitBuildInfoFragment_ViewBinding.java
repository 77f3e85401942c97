/*
 * ButterKnife binding that puts the layout's list view into the fragment's lv_build field and
 * clears it on unbind.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SocialUnitBuildInfoFragment_ViewBinding implements Unbinder {
  private SocialUnitBuildInfoFragment target;

  @UiThread
  public SocialUnitBuildInfoFragment_ViewBinding(SocialUnitBuildInfoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no lv_build view or it is not a ListView.
    target.lv_build = Utils.findRequiredViewAsType(source, R.id.lv_build, "field 'lv_build'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialUnitBuildInfoFragment target = this.target;
    // A second unbind fails here because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_build = null;
  }
}
