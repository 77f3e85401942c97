/*
 * Binds the views of WbTaskListActivity's layout into its fields and clears them again. The
 * two-argument constructor looks up each id under the source view, checks it against the field's
 * type, and gathers the four radio buttons and the two image views into lists. The one-argument
 * form uses the activity window's decor view as the source. After unbind the fields hold null.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class WbTaskListActivity_ViewBinding implements Unbinder {
  private WbTaskListActivity target;

  public WbTaskListActivity_ViewBinding(WbTaskListActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public WbTaskListActivity_ViewBinding(WbTaskListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RefreshListView.class);
    // List order follows the arguments: index 0 is rbn_day, then rbn_week, rbn_mouth, and index 3
    // is rbn_year, so code that indexes rbns depends on this order.
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_day, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_week, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_mouth, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_year, "field 'rbns'", RadioButton.class));
    // Index 0 is iv_left and index 1 is iv_right.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    WbTaskListActivity target = this.target;
    // target was set to null by the first unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first stops the binding from holding the activity and marks
    // this binding as used for the check above.
    this.target = null;

    target.toolbar = null;
    target.rg = null;
    target.tv_date = null;
    target.rl_date = null;
    target.fresh = null;
    target.rlv = null;
    target.rbns = null;
    target.ivlist = null;
  }
}
