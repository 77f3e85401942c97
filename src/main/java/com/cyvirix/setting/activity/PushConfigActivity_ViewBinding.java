/*
 * Binds PushConfigActivity's toolbar, update button, switches, time labels and setting rows by
 * resource id, and clears them in unbind(). The activity reaches the switches, labels and rows
 * only by list index.
 */
package com.cyvirix.setting.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PushConfigActivity_ViewBinding implements Unbinder {
  private PushConfigActivity target;

  public PushConfigActivity_ViewBinding(PushConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails while binding rather than
   * later.
   */
  public PushConfigActivity_ViewBinding(PushConfigActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // The activity reads each switch by index: 0 is the master enable switch, 1 switch_push_all, 2
    // the alarm switch and 3 the fault switch. Changing this order changes what each listener
    // controls.
    target.slist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.switch_push_enable, "field 'slist'", Switch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_push_all, "field 'slist'", Switch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_push_enable_alarm, "field 'slist'", Switch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_push_enable_fault, "field 'slist'", Switch.class));
    // Index 0 must stay tv_start and index 1 tv_end, because setTime picks the start or end field
    // by the label it is given.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tlist'", TextView.class));
    // Row 0 is push_all_day, and rows 1 and 2 hold the start and end pickers, whose visibility the
    // activity toggles by these indexes.
    target.pushlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.push_all_day, "field 'pushlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.push_start, "field 'pushlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.push_end, "field 'pushlist'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    // Only the first call succeeds, and later calls throw because the target has already been set
    // to null.
    PushConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_update = null;
    target.slist = null;
    target.tlist = null;
    target.pushlist = null;
  }
}
