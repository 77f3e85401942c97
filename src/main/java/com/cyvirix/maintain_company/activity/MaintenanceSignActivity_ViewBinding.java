/*
 * Assigns the five annotated view fields of MaintenanceSignActivity from its layout, by default
 * searching the window's decor view, and nulls them all again in unbind(). Each lookup throws an
 * exception naming the field if its id is absent or of another view type.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class MaintenanceSignActivity_ViewBinding implements Unbinder {
  private MaintenanceSignActivity target;

  public MaintenanceSignActivity_ViewBinding(MaintenanceSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceSignActivity_ViewBinding(MaintenanceSignActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // map is the Baidu MapView from which the activity later takes its BaiduMap with getMap().
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceSignActivity target = this.target;
    // Clearing target first makes unbind() a one-shot call; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.map = null;
    target.lv = null;
    target.btn = null;
    target.tv_title = null;
  }
}
