/*
 * Binds the list, swipe layout and search view of a WbUnitAlarmInfoItemFragment from its inflated
 * layout and nulls them on unbind. A missing or wrongly typed view makes the constructor throw. A
 * second call to unbind throws IllegalStateException because target is already null.
 */
package com.cyvirix.maintain_company.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbUnitAlarmInfoItemFragment_ViewBinding implements Unbinder {
  private WbUnitAlarmInfoItemFragment target;

  public WbUnitAlarmInfoItemFragment_ViewBinding(WbUnitAlarmInfoItemFragment target,
      View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    WbUnitAlarmInfoItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.lv = null;
    target.fresh = null;
    target.searchView = null;
  }
}
