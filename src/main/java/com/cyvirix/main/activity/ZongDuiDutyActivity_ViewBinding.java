/*
 * Binds the activity's view fields to views found by id under a root view, and clears them again
 * on unbind; findRequiredViewAsType throws when an id is absent or has another type.
 */
package com.cyvirix.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class ZongDuiDutyActivity_ViewBinding implements Unbinder {
    private ZongDuiDutyActivity target;

    public ZongDuiDutyActivity_ViewBinding(ZongDuiDutyActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ZongDuiDutyActivity_ViewBinding(ZongDuiDutyActivity target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        // The two views are listed in the same order the activity reads them by index.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        ZongDuiDutyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        this.target = null;

        target.lv = null;
        target.ll_back = null;
        target.titles = null;
    }
}
