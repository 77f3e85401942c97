/*
 * Connects the host fragment's toolbar, pager, tabs and type controls to its layout views, and
 * clears them on unbind. Lookup throws when an id is missing or its view has another type, and
 * unbind throws if called twice.
 */
package com.cyvirix.maintenance.record.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class TaskRecordFragment_ViewBinding implements Unbinder {
    private TaskRecordFragment target;

    /**
     * Each field must find its view in source before the fragment's initView uses it.
     */
    public TaskRecordFragment_ViewBinding(TaskRecordFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vp_record = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp_record'", ViewPager.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskRecordFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.vp_record = null;
        target.tab = null;
        target.ll_type = null;
        target.tv_type = null;
    }
}
