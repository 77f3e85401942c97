/*
 * Attaches CollectionDataFragment's annotated fields to views in the inflated layout and later
 * releases them. The constructor looks up each id in source and casts the view to the field's
 * type, throwing if a view is missing.
 */
package com.torvato.collection.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CollectionDataFragment_ViewBinding implements Unbinder {
  private CollectionDataFragment target;

  public CollectionDataFragment_ViewBinding(CollectionDataFragment target, View source) {
    this.target = target;

    target.lv_collection = Utils.findRequiredViewAsType(source, R.id.lv_collection, "field 'lv_collection'", ListView.class);
    // The three tabs are gathered in id order, which gives tvlist its indices 0 to 2.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    CollectionDataFragment target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_collection = null;
    target.tvlist = null;
  }
}
