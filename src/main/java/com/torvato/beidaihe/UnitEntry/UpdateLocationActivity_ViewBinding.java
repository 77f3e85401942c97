/*
 * Binds UpdateLocationActivity's four view fields to their views by resource id and clears them
 * again on unbind, using ButterKnife's helpers.
 */
package com.torvato.beidaihe.UnitEntry;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class UpdateLocationActivity_ViewBinding implements Unbinder {
    private UpdateLocationActivity target;

    public UpdateLocationActivity_ViewBinding(UpdateLocationActivity target) {
        // Without an explicit root view, the activity's decor view is searched, so this must run
        // after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateLocationActivity_ViewBinding(UpdateLocationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout without any of these views fails here rather than later.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateLocationActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity; any use of them after unbind
        // will see null.
        target.map = null;
        target.tv_title = null;
        target.ll_back = null;
        target.btn_update = null;
    }
}
