/*
 * Connects a RepairActivity to its layout. The constructor looks up twelve views by resource id
 * under a root view and stores each one in a field of the activity. unbind later drops the
 * activity reference and nulls the same twelve fields. Lookups run as soon as the binding is
 * constructed, so the activity's content view must already be set, and unbind may run only once
 * per binding.
 */
package com.cyvirix.maintenance.repair.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sushanqiang.statelayout.StateLayout;
import com.warkiz.widget.IndicatorSeekBar;
import com.quavazo.main.R;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  public RepairActivity_ViewBinding(RepairActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(RepairActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", IndicatorSeekBar.class);
    // The field cl is filled from the view with id cl_repair, so here the field name and the
    // layout id differ.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl_repair, "field 'cl'", ConstraintLayout.class);
    target.tv_shopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tv_shopping'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy and clears this.target before nulling the fields, so a second unbind call
    // hits the null check and throws instead of repeating the work.
    RepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tv_location = null;
    target.tv_desc = null;
    target.rv = null;
    target.btn_update = null;
    target.state = null;
    target.tv_progress = null;
    target.tv_pingjia = null;
    target.seek = null;
    target.cl = null;
    target.tv_shopping = null;
  }
}
