/*
 * Fills UnitLocationActivity's six view fields by resource id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root. Each lookup fails with
 * an exception if the view is missing or not the expected type. The held target is nulled on
 * unbind so a second call throws.
 */
package com.cyvirix.Operation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class UnitLocationActivity_ViewBinding implements Unbinder {
  private UnitLocationActivity target;

  @UiThread
  public UnitLocationActivity_ViewBinding(UnitLocationActivity target) {
    // Requires the activity's content to be set already, since the views are looked up under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitLocationActivity_ViewBinding(UnitLocationActivity target, View source) {
    this.target = target;

    // Each description string is only used in the exception message when the id is absent or the
    // view has another type.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'edt'", SearchView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitLocationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.tv_title = null;
    target.ll_back = null;
    target.btn_update = null;
    target.edt = null;
    target.rv = null;
  }
}
