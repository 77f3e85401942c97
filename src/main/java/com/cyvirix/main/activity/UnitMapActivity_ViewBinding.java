/*
 * Looks up each view that UnitMapActivity needs by resource id under a root view, casts it, and
 * stores it in the activity's fields. unbind() later sets those fields back to null. Each lookup
 * is required, so a missing view or one of the wrong type stops the binding at once instead of
 * leaving a null field.
 */
package com.cyvirix.main.activity;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class UnitMapActivity_ViewBinding implements Unbinder {
  private UnitMapActivity target;

  public UnitMapActivity_ViewBinding(UnitMapActivity target) {
    // Passing the window's decor view as the root means every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public UnitMapActivity_ViewBinding(UnitMapActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.map_main = Utils.findRequiredViewAsType(source, R.id.map_main, "field 'map_main'", MapView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.edt_query = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'edt_query'", SearchView.class);
    target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tv_alarm'", TextView.class);
    target.lv_query = Utils.findRequiredViewAsType(source, R.id.lv_query, "field 'lv_query'", ListView.class);
    // List order matters to callers: index 0 is tv_title and index 1 is tv_right.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
    // Index 0 is the normal button and index 1 is the statellite button, in the order the ids are
    // listed here.
    target.rbnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.normal, "field 'rbnlist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.statellite, "field 'rbnlist'", RadioButton.class));
  }

  @Override
  public void unbind() {
    UnitMapActivity target = this.target;
    // unbind may be called only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding keeps no hold on the
    // activity after unbinding.
    this.target = null;

    target.ll_back = null;
    target.map_main = null;
    target.rl_search = null;
    target.edt_query = null;
    target.tv_alarm = null;
    target.lv_query = null;
    target.titles = null;
    target.rbnlist = null;
  }
}
