/*
 * Binds the views of a SignRecordFragment's layout to its fields, then clears them. The
 * constructor finds each required view by id in the source view, casts it to the field's type and
 * groups related views into lists. unbind drops every reference once and refuses a second call.
 */
package com.torvato.maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class SignRecordFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment's fields. It is set to null after unbinding, which
     * marks the binding as cleared.
     */
    private SignRecordFragment target;

    public SignRecordFragment_ViewBinding(SignRecordFragment target, View source) {
        this.target = target;

        // If a view is missing or has the wrong type, findRequiredViewAsType throws. The quoted
        // text names the field in that error.
        target.map_wb_sign = Utils.findRequiredViewAsType(source, R.id.map_wb_sign, "field 'map_wb_sign'", MapView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.lv_sign = Utils.findRequiredViewAsType(source, R.id.lv_sign, "field 'lv_sign'", ListView.class);

        // The list keeps argument order, so index 0 is rbn_day and index 3 is rbn_year. The same
        // holds for ivlist and titles below.
        target.rbns = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.rbn_day, "field 'rbns'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rbn_week, "field 'rbns'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rbn_mouth, "field 'rbns'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rbn_year, "field 'rbns'", RadioButton.class));
        target.ivlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
        target.titles = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        SignRecordFragment target = this.target;
        // Calling unbind a second time fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field leaves the fragment holding no references to the old layout's views.
        target.map_wb_sign = null;
        target.rg = null;
        target.tv_date = null;
        target.rl_date = null;
        target.ll_back = null;
        target.lv_sign = null;
        target.rbns = null;
        target.ivlist = null;
        target.titles = null;
    }
}
