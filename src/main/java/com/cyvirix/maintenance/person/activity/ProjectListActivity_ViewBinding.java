/*
 * Binds ProjectListActivity's toolbar, project grid, state layout and refresh view from a root
 * view into its fields, and sets them back to null on unbind. The one-argument constructor
 * searches the window's decor view, so the content view has to be set before binding.
 */
package com.cyvirix.maintenance.person.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.sushanqiang.statelayout.StateLayout;
import com.quavazo.main.R;

public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, and the quoted field name shows up
    // in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_project = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rv_project'", RecyclerView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    ProjectListActivity target = this.target;
    // Unbinding twice throws because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_project = null;
    target.state = null;
    target.fresh = null;
  }
}
