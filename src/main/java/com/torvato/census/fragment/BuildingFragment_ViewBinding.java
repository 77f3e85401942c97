/*
 * Binds BuildingFragment's tvlist to 34 text views found in the given source view, and clears that
 * binding on request. The constructor looks up R.id.tv1 through R.id.tv34 in that order and wraps
 * them in one list, so position i holds view tv(i+1), which BuildingFragment.initView depends on.
 * unbind may run only once, after construction. Afterwards tvlist is null and the fragment must
 * not touch it.
 */
package com.torvato.census.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class BuildingFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; it is set to null once unbinding has happened, which is
   * how a second unbind is detected.
   */
  private BuildingFragment target;

  public BuildingFragment_ViewBinding(BuildingFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming field 'tvlist' if the id is missing from
    // source or the view is not a TextView. The layout must therefore contain all 34 ids, and a
    // single missing one aborts the whole binding.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv17, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv18, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv19, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv20, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv21, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv24, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv25, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv26, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv27, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv28, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv29, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv30, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv31, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv32, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv34, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    BuildingFragment target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears this object's reference before touching the fragment, so the binding no longer holds
    // the fragment even if the Unbinder itself is kept.
    this.target = null;

    // Drops the list of view references so the views can be collected once the fragment's view is
    // gone.
    target.tvlist = null;
  }
}
