/*
 * Binds the toolbar, search box and list fields of QueryUnitByKeywordActivity to views by id,
 * failing when a required view is missing, and clears them on unbind.
 */
package com.cyvirix.Operation.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class QueryUnitByKeywordActivity_ViewBinding implements Unbinder {
  private QueryUnitByKeywordActivity target;

  @UiThread
  public QueryUnitByKeywordActivity_ViewBinding(QueryUnitByKeywordActivity target) {
    // Without an explicit root, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryUnitByKeywordActivity_ViewBinding(QueryUnitByKeywordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryUnitByKeywordActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the search listener and showData must not run
    // afterwards.
    target.toolbar = null;
    target.search = null;
    target.rv = null;
  }
}
