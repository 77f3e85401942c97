/*
 * Wires the alarm detail screen's views into NewAlarmInfoActivity fields by resource id, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, so binding must happen after the content view is set; the two-argument form accepts any
 * root view. Each lookup fails at once if its view is missing or has another type, so the layout
 * and the fields must stay in step.
 */
package com.cyvirix.alarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class NewAlarmInfoActivity_ViewBinding implements Unbinder {
    private NewAlarmInfoActivity target;

    public NewAlarmInfoActivity_ViewBinding(NewAlarmInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewAlarmInfoActivity_ViewBinding(NewAlarmInfoActivity target, View source) {
        // Fields are assigned directly on the target, so these activity fields cannot be private.
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.map_alarm = Utils.findRequiredViewAsType(source, R.id.map_alarm, "field 'map_alarm'", MapView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_no_location = Utils.findRequiredViewAsType(source, R.id.tv_no_location, "field 'tv_no_location'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
        target.tv_time_value = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tv_time_value'", TextView.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", RelativeLayout.class);
        target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
        target.tv_alarm_summary = Utils.findRequiredViewAsType(source, R.id.tv_alarm_summary, "field 'tv_alarm_summary'", TextView.class);
        // The fire, false and ok buttons are gathered into one list in that order, so code that
        // indexes btnlist depends on this ordering.
        target.btnlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.btn_fire, "field 'btnlist'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_false, "field 'btnlist'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnlist'", Button.class));
    }

    @Override
    public void unbind() {
        NewAlarmInfoActivity target = this.target;
        // this.target is cleared before any field is nulled, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity holds no references to its views, so any later use of
        // these fields sees null.
        target.tv_title = null;
        target.map_alarm = null;
        target.iv_back = null;
        target.tv_no_location = null;
        target.tv_name = null;
        target.tv_address = null;
        target.tv_dis = null;
        target.tv_time_value = null;
        target.ll_bg = null;
        target.ll_desc = null;
        target.tv_alarm_summary = null;
        target.btnlist = null;
    }
}
