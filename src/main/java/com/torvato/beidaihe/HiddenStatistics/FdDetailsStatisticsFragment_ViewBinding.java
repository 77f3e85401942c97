/*
 * Looks up the list, the filter button and the count text in the fragment's view by id and assigns
 * them to its fields; unbind sets them back to null.
 */
package com.torvato.beidaihe.HiddenStatistics;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FdDetailsStatisticsFragment_ViewBinding implements Unbinder {
    private FdDetailsStatisticsFragment target;

    public FdDetailsStatisticsFragment_ViewBinding(FdDetailsStatisticsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another view type, so the
        // layout must contain all three.
        target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
        target.fbtn_condition = Utils.findRequiredViewAsType(source, R.id.fbtn_condition, "field 'fbtn_condition'", FloatingActionButton.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    }

    @Override
    public void unbind() {
        FdDetailsStatisticsFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_statistics = null;
        target.fbtn_condition = null;
        target.tv_num = null;

    }
}
