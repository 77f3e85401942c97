/*
 * Connects the activity's annotated view fields to the views in its layout, then clears them again
 * on unbind. Each constructor looks up every id once and assigns the field, and unbind nulls the
 * same fields.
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

public class MaintenanceTaskListActivity_ViewBinding implements Unbinder {
  private MaintenanceTaskListActivity target;

  public MaintenanceTaskListActivity_ViewBinding(MaintenanceTaskListActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceTaskListActivity_ViewBinding(MaintenanceTaskListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RefreshListView.class);
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_day, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_week, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_mouth, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_year, "field 'rbns'", RadioButton.class));
    // The list order follows the ids given here, and the activity reads index 0 as back and index
    // 1 as forward.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    MaintenanceTaskListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
