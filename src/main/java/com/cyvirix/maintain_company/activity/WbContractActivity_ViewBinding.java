/*
 * Finds WbContractActivity's toolbar, image view and twelve text views by id and assigns them to
 * its fields, and unbind sets them back to null. findRequiredViewAsType throws when an id is
 * missing or names a view of a different type, so the layout must contain toolbar, iv and tv1
 * through tv12.
 */
package com.cyvirix.maintain_company.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbContractActivity_ViewBinding implements Unbinder {
  private WbContractActivity target;

  @UiThread
  public WbContractActivity_ViewBinding(WbContractActivity target) {
    // The window's decor view is used as the search root, so ids anywhere in the content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WbContractActivity_ViewBinding(WbContractActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // Utils.listOf keeps argument order, so tvlist.get(0) is tv1 and tvlist.get(11) is tv12, the
    // order WbContractActivity.showData indexes by.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    WbContractActivity target = this.target;
    // A second unbind throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv = null;
    target.tvlist = null;
  }
}
