/*
 * Binds the activity's tab, back button, pager and title views to views looked up by id, and
 * clears those fields on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root. findRequiredViewAsType throws if a view is absent or has the wrong type.
 */
package com.cyvirix.IntegrateAnalysis.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class IntegrateAnalysisActivity_ViewBinding implements Unbinder {
    private IntegrateAnalysisActivity target;

    public IntegrateAnalysisActivity_ViewBinding(IntegrateAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntegrateAnalysisActivity_ViewBinding(IntegrateAnalysisActivity target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // Order sets the list indices: tv_title is index 0, which initView writes to, and tv_right
        // is index 1.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        IntegrateAnalysisActivity target = this.target;
        // target is cleared below, so a second unbind call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.ll_back = null;
        target.vp = null;
        target.titles = null;
    }
}
