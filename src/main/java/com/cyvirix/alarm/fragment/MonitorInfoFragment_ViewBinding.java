/*
 * Connects MonitorInfoFragment's fields to its inflated layout: two single views and three lists
 * of six TextViews each. It clears them all again on unbind. Each lookup requires the id to exist
 * with the given type, so a layout change that drops or retypes a view fails at binding.
 */
package com.cyvirix.alarm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MonitorInfoFragment_ViewBinding implements Unbinder {
  private MonitorInfoFragment target;

  @UiThread
  public MonitorInfoFragment_ViewBinding(MonitorInfoFragment target, View source) {
    this.target = target;

    target.tv_net_state = Utils.findRequiredViewAsType(source, R.id.tv_net_state, "field 'tv_net_state'", TextView.class);
    target.btn_quite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btn_quite'", Button.class);
    // The fragment addresses these entries by position. This order therefore fixes which TextView
    // gets the type name (0 and 2), the id (1), the short name (3), the monitor name (4) and the
    // state (5). Some entries are looked up by numeric id rather than by an R.id name.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, 2131298778, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131299023, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131298938, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131298508, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvlist'", TextView.class));
    // titles and nodetvlist must keep the same order, since the fragment pairs them index by index
    // and shows or hides them together.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'titles'", TextView.class));
    target.nodetvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_potency, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sensubility, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'nodetvlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorInfoFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's views are null after this, so nothing may touch them once they are unbound.
    target.tv_net_state = null;
    target.btn_quite = null;
    target.tvlist = null;
    target.titles = null;
    target.nodetvlist = null;
  }
}
