/*
 * Wires the activity's view fields to the views with matching ids in its layout, in the form
 * ButterKnife generates. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. A view that is missing or of another type makes the
 * lookup fail. unbind clears every field and the target, so a binding can be released only once.
 */
package com.cyvirix.equip_control.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class DeviceControlActivity_ViewBinding implements Unbinder {
    private DeviceControlActivity target;

    public DeviceControlActivity_ViewBinding(DeviceControlActivity target) {
        // Uses the whole window as the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceControlActivity_ViewBinding(DeviceControlActivity target, View source) {
        this.target = target;

        target.btn_connect = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'btn_connect'", Button.class);
        target.btn_alarm = Utils.findRequiredViewAsType(source, R.id.btn_alarm, "field 'btn_alarm'", Button.class);
        target.btn_check = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btn_check'", Button.class);
        target.btn_mute = Utils.findRequiredViewAsType(source, R.id.btn_mute, "field 'btn_mute'", Button.class);
        target.btn_answer = Utils.findRequiredViewAsType(source, R.id.btn_answer, "field 'btn_answer'", Button.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
        target.btn_delay = Utils.findRequiredViewAsType(source, R.id.btn_delay, "field 'btn_delay'", Button.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        DeviceControlActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_connect = null;
        target.btn_alarm = null;
        target.btn_check = null;
        target.btn_mute = null;
        target.btn_answer = null;
        target.btn_confirm = null;
        target.btn_reset = null;
        target.btn_delay = null;
        target.tv_state = null;
        target.toolbar = null;
    }
}
