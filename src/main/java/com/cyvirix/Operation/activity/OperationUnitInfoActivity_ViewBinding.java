/*
 * Binds the toolbar, list, update button and title fields of OperationUnitInfoActivity to views by
 * id, failing when a required view is missing, and clears them on unbind.
 */
package com.cyvirix.Operation.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class OperationUnitInfoActivity_ViewBinding implements Unbinder {
  private OperationUnitInfoActivity target;

  @UiThread
  public OperationUnitInfoActivity_ViewBinding(OperationUnitInfoActivity target) {
    // Without an explicit root, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationUnitInfoActivity_ViewBinding(OperationUnitInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationUnitInfoActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so later callbacks in the activity must
    // not touch them.
    target.toolbar = null;
    target.rv = null;
    target.btn_update = null;
    target.tv_title = null;
  }
}
