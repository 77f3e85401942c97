/*
 * Assigns the early-warning activity's list, refresh layout, back button and header title fields
 * from views found by ID, and clears them again on unbind. Every lookup is required and fails with
 * an exception on a missing ID or a wrong view type. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.torvato.beijing.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class EarlyWarningActivity_ViewBinding implements Unbinder {
    private EarlyWarningActivity target;

    public EarlyWarningActivity_ViewBinding(EarlyWarningActivity target) {
        // With no root given, lookups run under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EarlyWarningActivity_ViewBinding(EarlyWarningActivity target, View source) {
        this.target = target;

        target.ll_back = Utils.findRequiredViewAsType(source, R.id.s_ll_back, "field 'll_back'", LinearLayout.class);
        target.lv_warning = Utils.findRequiredViewAsType(source, R.id.lv_warning, "field 'lv_warning'", RefreshListView.class);
        target.fresh_warning = Utils.findRequiredViewAsType(source, R.id.fresh_warning, "field 'fresh_warning'", SwipeRefreshLayout.class);
        // iv_tv1 becomes index 0 and iv_tv2 index 1, the order that initView relies on.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_tv1, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_tv2, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        EarlyWarningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.ll_back = null;
        target.lv_warning = null;
        target.fresh_warning = null;
        target.titles = null;
    }
}
