/*
 * Finds WbProjectInfoActivity's toolbar, eighteen text views and two buttons by id and assigns
 * them to its fields, and unbind sets them back to null. Both lists keep the order of their
 * arguments, which is the order the activity indexes by: tvlist.get(0) is tv1 and btnlist.get(0)
 * is btn_ht. findRequiredViewAsType throws if any id is missing from the layout or names a view of
 * a different type.
 */
package com.cyvirix.maintain_company.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbProjectInfoActivity_ViewBinding implements Unbinder {
  private WbProjectInfoActivity target;

  @UiThread
  public WbProjectInfoActivity_ViewBinding(WbProjectInfoActivity target) {
    // The decor view is the root of the activity's window, so the lookup covers the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WbProjectInfoActivity_ViewBinding(WbProjectInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each position matches an index used in initView; for example, tv4 sits at index 3 and shows
    // the build area with a ㎡ suffix. Adding a label means putting its id at the position the
    // activity expects.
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
        Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv17, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv18, "field 'tvlist'", TextView.class));
    // btn_ht lands at index 0 and btn_sb at index 1, matching the contract and facility click
    // handlers in the activity.
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_ht, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_sb, "field 'btnlist'", Button.class));
  }

  @Override
  public void unbind() {
    WbProjectInfoActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvlist = null;
    target.btnlist = null;
  }
}
