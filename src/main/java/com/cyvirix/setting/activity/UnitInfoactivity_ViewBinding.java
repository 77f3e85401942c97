/*
 * Binds the toolbar and list view of UnitInfoactivity and clears them on unbind.
 */
package com.cyvirix.setting.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class UnitInfoactivity_ViewBinding implements Unbinder {
  private UnitInfoactivity target;

  public UnitInfoactivity_ViewBinding(UnitInfoactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitInfoactivity_ViewBinding(UnitInfoactivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id rv_unitinfo is stored in the field rb_unitinfo; the two names differ, so a
    // rename must change the field and this line together.
    target.rb_unitinfo = Utils.findRequiredViewAsType(source, R.id.rv_unitinfo, "field 'rb_unitinfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnitInfoactivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rb_unitinfo = null;
  }
}
