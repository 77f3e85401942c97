/*
 * Attaches CollectionStateFragment's annotated fields to views in the inflated layout and releases
 * them again. The constructor finds each id in source and casts it to the field's type, throwing
 * when a view is missing. unbind sets the fields back to null.
 */
package com.torvato.collection.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CollectionStateFragment_ViewBinding implements Unbinder {
  private CollectionStateFragment target;

  public CollectionStateFragment_ViewBinding(CollectionStateFragment target, View source) {
    this.target = target;

    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
    // Collected in id order, which gives the fragment's index meaning: total, offline, online.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_num_cut, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_num_run, "field 'tvlist'", TextView.class));
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'lilist'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'lilist'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'lilist'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    CollectionStateFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_state = null;
    target.tvlist = null;
    target.lilist = null;
  }
}
