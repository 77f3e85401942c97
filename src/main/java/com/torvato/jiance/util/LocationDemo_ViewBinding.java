/*
 * Binds LocationDemo's navigation button by view id and clears it again on unbind, in the manner
 * of a ButterKnife binder.
 */
package com.torvato.jiance.util;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class LocationDemo_ViewBinding implements Unbinder {
    private LocationDemo target;

    public LocationDemo_ViewBinding(LocationDemo target) {
        // Without an explicit root view, the lookup searches the activity's whole window through
        // its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LocationDemo_ViewBinding(LocationDemo target, View source) {
        this.target = target;

        target.btn_navigation= Utils.findRequiredViewAsType(source, R.id.btn_navigation, "field 'btn_navigation'", Button.class);


    }

    @Override
    public void unbind() {
        LocationDemo target = this.target;
        // A second unbind fails because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_navigation = null;

    }
}
