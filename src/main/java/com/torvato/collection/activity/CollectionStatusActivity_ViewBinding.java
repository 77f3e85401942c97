/*
 * Binds CollectionStatusActivity's back button, status list and two title views into its fields,
 * and sets them to null on unbind. The one-argument constructor searches the window's decor view.
 * Each lookup requires the view to exist with the given type. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.torvato.collection.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CollectionStatusActivity_ViewBinding implements Unbinder {
    private CollectionStatusActivity target;

    public CollectionStatusActivity_ViewBinding(CollectionStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionStatusActivity_ViewBinding(CollectionStatusActivity target, View source) {
        this.target = target;

        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.lv_status = Utils.findRequiredViewAsType(source, R.id.lv_status, "field 'lv_status'", ListView.class);
        // Index 0 is tv_title and index 1 is tv_back, matching how initView uses titles.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        CollectionStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes a repeated unbind fail at the check above.
        this.target = null;

        target.ll_back = null;
        target.lv_status = null;
        target.titles = null;
    }
}
