/*
 * Binds FireEquipFragment's search box, swipe container and list from a root view, and unbind
 * clears them again. Each lookup is required, so a missing id or a mismatched type fails in the
 * constructor.
 */
package com.torvato.show.rfid;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class FireEquipFragment_ViewBinding implements Unbinder {
  private FireEquipFragment target;

  public FireEquipFragment_ViewBinding(FireEquipFragment target, View source) {
    this.target = target;

    target.search_equip = Utils.findRequiredViewAsType(source, R.id.search_equip, "field 'search_equip'", SearchView.class);
    target.fresh_equip = Utils.findRequiredViewAsType(source, R.id.fresh_equip, "field 'fresh_equip'", SwipeRefreshLayout.class);
    target.rlv_equip = Utils.findRequiredViewAsType(source, R.id.rlv_equip, "field 'rlv_equip'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    FireEquipFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_equip = null;
    target.fresh_equip = null;
    target.rlv_equip = null;
  }
}
