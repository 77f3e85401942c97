/*
 * Butter Knife view binding for AddRepairTaskActivity. The constructor looks up each view by ID
 * under a root view and writes it into the activity's package-private field. unbind clears the
 * fields again and can run only once per binding.
 */
package com.cyvirix.maintenance.add_task.activity;

import android.support.annotation.UiThread;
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

@UiThread
public class AddRepairTaskActivity_ViewBinding implements Unbinder {
  private AddRepairTaskActivity target;

  @UiThread
  public AddRepairTaskActivity_ViewBinding(AddRepairTaskActivity target) {
    // With no root given, the window's decor view is searched, so the binding covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRepairTaskActivity_ViewBinding(AddRepairTaskActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view has a different type; the field description is
    // included in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.edt_location = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edt_location'", EditText.class);
    target.edt_desc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edt_desc'", EditText.class);
    target.cl_camera = Utils.findRequiredViewAsType(source, R.id.cl_camera, "field 'cl_camera'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
  }

  @Override
  public void unbind() {
    AddRepairTaskActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_name = null;
    target.edt_location = null;
    target.edt_desc = null;
    target.cl_camera = null;
    target.rv = null;
    target.btn_update = null;
    target.tv_node = null;
  }
}
