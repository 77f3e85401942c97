/*
 * Connects the five view fields of LocationUnitInfoActivity to views in its layout and releases
 * them again. The one-argument constructor searches the activity's window decor view, and every
 * view must exist with the declared type. unbind sets those fields back to null and may run only
 * once.
 */
package com.cyvirix.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class LocationUnitInfoActivity_ViewBinding implements Unbinder {
  private LocationUnitInfoActivity target;

  @UiThread
  public LocationUnitInfoActivity_ViewBinding(LocationUnitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationUnitInfoActivity_ViewBinding(LocationUnitInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type, failing with the quoted
    // field name if the view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationUnitInfoActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.search = null;
    target.fresh = null;
    target.rv = null;
  }
}
