/*
 * Butter Knife binding that fills ChargingStationFragment's view fields from an inflated layout
 * and clears them again. Each lookup fails if the required view is absent or of another type.
 */
package com.torvato.beidaihe.Trends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class ChargingStationFragment_ViewBinding implements Unbinder {
    private ChargingStationFragment target;

    public ChargingStationFragment_ViewBinding(ChargingStationFragment target, View source) {
        this.target = target;

        target.fresh_charging = Utils.findRequiredViewAsType(source, R.id.fresh_charging, "field 'fresh_charging'", SwipeRefreshLayout.class);
        target.rlv_charging = Utils.findRequiredViewAsType(source, R.id.rlv_charging, "field 'rlv_charging'", RefreshListView.class);
        // The order here fixes the fragment's indexes: 0 is the back view, 1 the title and 2 the
        // right-hand button.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        ChargingStationFragment target = this.target;
        // unbind can run once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fresh_charging = null;
        target.rlv_charging = null;
        target.titles = null;
    }
}
