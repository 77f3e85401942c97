/*
 * Binds the fragment's button field to its inflated view and clears it again. The constructor
 * fills the field, and unbind sets it back to null so the fragment no longer holds the view.
 */
package com.cyvirix.Operation.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class OperationFragment_ViewBinding implements Unbinder {
  private OperationFragment target;

  public OperationFragment_ViewBinding(OperationFragment target, View source) {
    this.target = target;

    target.btn_operate_unit_info = Utils.findRequiredViewAsType(source, R.id.btn_operate_unit_info, "field 'btn_operate_unit_info'", Button.class);
  }

  @Override
  public void unbind() {
    OperationFragment target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_operate_unit_info = null;
  }
}
