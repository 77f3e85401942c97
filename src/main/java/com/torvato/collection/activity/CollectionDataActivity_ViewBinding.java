/*
 * Binds CollectionDataActivity's views into its package-private fields and clears them on unbind.
 * The one-argument constructor binds against the window's decor view. The two-argument constructor
 * finds each view by id and checks its type. A second unbind throws IllegalStateException.
 */
package com.torvato.collection.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CollectionDataActivity_ViewBinding implements Unbinder {
    private CollectionDataActivity target;

    public CollectionDataActivity_ViewBinding(CollectionDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionDataActivity_ViewBinding(CollectionDataActivity target, View source) {
        this.target = target;

        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.lv_his_date = Utils.findRequiredViewAsType(source, R.id.lv_his_date, "field 'lv_his_date'", ListView.class);
        // The order is fixed: the title text first, then the back label, which initView hides.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        CollectionDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the null check above.
        this.target = null;

        target.ll_back = null;
        target.lv_his_date = null;
        target.titles = null;
    }
}
