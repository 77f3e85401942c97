/*
 * Looks up the fragment's list and progress bar in the inflated view and assigns them to its
 * fields. unbind clears both fields and throws if it is called a second time.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class ItemHDFragment_ViewBinding implements Unbinder {

    private ItemHDFragment target;

    @UiThread
    public ItemHDFragment_ViewBinding(ItemHDFragment target, View source) {
        // The target is kept so that unbind can null its fields. A null target means the bindings
        // are already cleared.
        this.target = target;

        target.lv_hd = Utils.findRequiredViewAsType(source, R.id.lv_hd, "field 'lv_hd'", RefreshListView.class);
        target.pb_hd = Utils.findRequiredViewAsType(source, R.id.pd_hd, "field 'pb_hd'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ItemHDFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_hd = null;
        target.pb_hd = null;
    }
}
