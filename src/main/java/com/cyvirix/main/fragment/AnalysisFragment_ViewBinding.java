/*
 * Finds the ViewPager in the root view for AnalysisFragment. unbind clears the field, and calling
 * it a second time throws IllegalStateException.
 */
package com.cyvirix.main.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AnalysisFragment_ViewBinding implements Unbinder {
  private AnalysisFragment target;

  public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
    this.target = target;

    // Throws if no view with id vp exists or it is not a ViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
