/*
 * Assigns the statistics activity's view fields from views found by ID under a root view, and
 * clears them again on unbind. Each lookup is required, so a missing ID or a view of the wrong
 * type throws during binding. titles collects the two header TextViews in a fixed order. unbind
 * works only once; a second call throws IllegalStateException.
 */
package com.torvato.beijing.detail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class BeijingStatisticsActivity_ViewBinding implements Unbinder {
    private BeijingStatisticsActivity target;

    public BeijingStatisticsActivity_ViewBinding(BeijingStatisticsActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BeijingStatisticsActivity_ViewBinding(BeijingStatisticsActivity target, View source) {
        this.target = target;

        target.tab_statistics = Utils.findRequiredViewAsType(source, R.id.tab_statistics, "field 'tab_statistics'", TabLayout.class);
        target.vp_statistics = Utils.findRequiredViewAsType(source, R.id.vp_statistics, "field 'vp_statistics'", ViewPager.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.s_ll_back, "field 'll_back'", LinearLayout.class);
        // The order sets the list indexes: iv_tv1 is index 0 and iv_tv2 is index 1, as initView
        // expects.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_tv1, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_tv2, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        BeijingStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails at the null check.
        this.target = null;

        target.tab_statistics = null;
        target.vp_statistics = null;
        target.ll_back = null;
        target.titles = null;
    }
}
