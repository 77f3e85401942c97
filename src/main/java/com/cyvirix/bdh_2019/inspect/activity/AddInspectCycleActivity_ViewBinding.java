/*
 * Binds the twelve views of AddInspectCycleActivity from its layout into the activity's fields,
 * and clears them again on unbind. The constructor looks up each id under a source view, which
 * defaults to the window's decor view. unbind nulls the same twelve fields, so the two lists must
 * change together.
 */
package com.cyvirix.bdh_2019.inspect.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AddInspectCycleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private AddInspectCycleActivity target;

  public AddInspectCycleActivity_ViewBinding(AddInspectCycleActivity target) {
    // The decor view is the root of the whole window, so each id is searched across the activity's
    // full content.
    this(target, target.getWindow().getDecorView());
  }

  public AddInspectCycleActivity_ViewBinding(AddInspectCycleActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the field name in the message, when the id is
    // absent or the view is not of the given class. The layout must therefore contain all twelve
    // views.
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cl_start = Utils.findRequiredViewAsType(source, R.id.cl_start, "field 'cl_start'", ConstraintLayout.class);
    target.cl_end = Utils.findRequiredViewAsType(source, R.id.cl_end, "field 'cl_end'", ConstraintLayout.class);
    target.cl_times = Utils.findRequiredViewAsType(source, R.id.cl_times, "field 'cl_times'", ConstraintLayout.class);
    target.cl_items = Utils.findRequiredViewAsType(source, R.id.cl_items, "field 'cl_items'", ConstraintLayout.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
  }

  @Override
  public void unbind() {
    AddInspectCycleActivity target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.tv_times = null;
    target.toolbar = null;
    target.cl_start = null;
    target.cl_end = null;
    target.cl_times = null;
    target.cl_items = null;
    target.edt_remark = null;
    target.rv = null;
    target.btn_update = null;
    target.tv_title = null;
    target.tv_start = null;
    target.tv_end = null;
  }
}
