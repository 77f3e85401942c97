/*
 * Binds FireForcesActivity's package-private view fields by looking up ids in a root view, which
 * is the window's decor view when no root is given. Utils.listOf keeps argument order, and the
 * activity depends on it for titles.get(0/1) and ivlist.get(0–3). unbind clears every field set
 * here and may run only once; a second call throws IllegalStateException.
 */
package com.cyvirix.fire_force.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class FireForcesActivity_ViewBinding implements Unbinder {
  private FireForcesActivity target;

  public FireForcesActivity_ViewBinding(FireForcesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FireForcesActivity_ViewBinding(FireForcesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is used in that failure message.
    target.ll_backl = Utils.findRequiredViewAsType(source, R.id.ll_backl, "field 'll_backl'", LinearLayout.class);
    target.map_main = Utils.findRequiredViewAsType(source, R.id.map_main, "field 'map_main'", MapView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'titles'", TextView.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_zhongdui, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_station, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_xhs, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    FireForcesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_backl = null;
    target.map_main = null;
    target.titles = null;
    target.ivlist = null;
  }
}
