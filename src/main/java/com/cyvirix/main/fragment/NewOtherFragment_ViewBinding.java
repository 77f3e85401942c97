/*
 * Binds the gv_main grid from NewOtherFragment's layout into the fragment and nulls it on unbind.
 * Construction fails if the id is missing, and a second unbind throws.
 */
package com.cyvirix.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NewOtherFragment_ViewBinding implements Unbinder {
  private NewOtherFragment target;

  @UiThread
  public NewOtherFragment_ViewBinding(NewOtherFragment target, View source) {
    this.target = target;

    target.gv_main = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gv_main'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_main = null;
  }
}
