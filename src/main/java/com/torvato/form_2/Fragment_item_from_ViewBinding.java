/*
 * Binds Fragment_item_from's list and swipe layout by id from the given root view and clears both
 * on unbind; a second unbind throws.
 */
package com.torvato.form_2;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class Fragment_item_from_ViewBinding implements Unbinder {
  private Fragment_item_from target;

  public Fragment_item_from_ViewBinding(Fragment_item_from target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.lv_from = Utils.findRequiredViewAsType(source, R.id.lv_from, "field 'lv_from'", RefreshListView.class);
    target.refresh_form = Utils.findRequiredViewAsType(source, R.id.refresh_form, "field 'refresh_form'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_item_from target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_from = null;
    target.refresh_form = null;
  }
}
