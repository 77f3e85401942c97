/*
 * Binds the views of a LocationUnitListActivity layout to that activity's fields, and clears them
 * again later. The constructor finds each view by id under a source view, casts it to the field's
 * type and assigns it. unbind() nulls the stored target first and then every bound field, so a
 * second call fails instead of running twice.
 */
package com.cyvirix.FireCompany.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class LocationUnitListActivity_ViewBinding implements Unbinder {
  private LocationUnitListActivity target;

  /**
   * With no source given, lookups search the activity window's decor view, so the activity's
   * layout must already be set before this constructor runs.
   */
  public LocationUnitListActivity_ViewBinding(LocationUnitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationUnitListActivity_ViewBinding(LocationUnitListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is what that error message reports.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    // The six radio buttons go into one list in id order, rbn1 through rbn6, so list index 0 holds
    // rbn1 and index 5 holds rbn6.
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn1, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn2, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn3, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn4, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn5, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn6, "field 'rbns'", RadioButton.class));
  }

  @Override
  public void unbind() {
    LocationUnitListActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind finds it null and
    // throws here rather than clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.search = null;
    target.rg = null;
    target.fresh = null;
    target.rv = null;
    target.scroll = null;
    target.rbns = null;
  }
}
