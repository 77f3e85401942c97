/*
 * Connects the fragment's five view fields to the views in its layout and clears them again. The
 * constructor looks up each id in source and throws if a view is absent or of another type. unbind
 * nulls the fields and refuses a second call.
 */
package com.cyvirix.maintenance.record.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.sushanqiang.statelayout.StateLayout;
import com.quavazo.main.R;

/**
 * target is held only until unbind, so the fragment is not kept after its views go.
 */
public class MonthMaintenanceStatisticsFragment_ViewBinding implements Unbinder {
    private MonthMaintenanceStatisticsFragment target;

    public MonthMaintenanceStatisticsFragment_ViewBinding(MonthMaintenanceStatisticsFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.iv_date = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'iv_date'", ImageView.class);
        target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StateLayout.class);
    }

    @Override
    public void unbind() {
        MonthMaintenanceStatisticsFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tv_date = null;
        target.iv_date = null;
        target.fresh = null;
        target.state = null;
    }
}
