/*
 * Binds the fragment's list view and its three header rows of text, arrow image and clickable
 * layout to its fields, and clears them again on unbind. Each list is built in the order
 * top-level, system type, device type, which the fragment's index use depends on.
 */
package com.torvato.patrol.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PointLocationFragment_ViewBinding implements Unbinder {
  private PointLocationFragment target;

  public PointLocationFragment_ViewBinding(PointLocationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is missing or has another view type,
    // so a layout change surfaces here rather than later.
    target.lv_pointlocation = Utils.findRequiredViewAsType(source, R.id.lv_pointlocation, "field 'lv_pointlocation'", ListView.class);
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_systype, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbtype, "field 'tvlist'", TextView.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_systype, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_sbtype, "field 'ivlist'", ImageView.class));
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_systype, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_sbtype, "field 'lilist'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    PointLocationFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_pointlocation = null;
    target.tvlist = null;
    target.ivlist = null;
    target.lilist = null;
  }
}
