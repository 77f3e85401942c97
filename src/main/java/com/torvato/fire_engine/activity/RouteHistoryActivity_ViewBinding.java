/*
 * Connects the seven view fields of RouteHistoryActivity to views found by resource ID, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. unbind may
 * run only once.
 */
package com.torvato.fire_engine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class RouteHistoryActivity_ViewBinding implements Unbinder {
  private RouteHistoryActivity target;

  public RouteHistoryActivity_ViewBinding(RouteHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteHistoryActivity_ViewBinding(RouteHistoryActivity target, View source) {
    this.target = target;

    // Butter Knife throws if a view with this ID is missing or has a different type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_person = Utils.findRequiredViewAsType(source, R.id.btn_person, "field 'btn_person'", Button.class);
    target.btn_date = Utils.findRequiredViewAsType(source, R.id.btn_date, "field 'btn_date'", Button.class);
    target.map_patrol = Utils.findRequiredViewAsType(source, R.id.map_patrol, "field 'map_patrol'", MapView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.pb_route = Utils.findRequiredViewAsType(source, R.id.pb_route, "field 'pb_route'", ProgressBar.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteHistoryActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_person = null;
    target.btn_date = null;
    target.map_patrol = null;
    target.iv_play = null;
    target.pb_route = null;
    target.tv_speed = null;
  }
}
