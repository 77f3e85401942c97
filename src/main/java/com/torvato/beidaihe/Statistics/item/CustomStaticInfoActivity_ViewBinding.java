/*
 * Connects CustomStaticInfoActivity's bound fields to views found by id under a root view, and
 * clears them again on unbind. Each lookup is required, so a missing view or one of another type
 * throws and stops binding. The four lists are built in a fixed id order, rl_1 to rl_4 and
 * likewise for the text and image views. That is the index order the activity relies on, for
 * example rlist.get(3) as the category tab.
 */
package com.torvato.beidaihe.Statistics.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CustomStaticInfoActivity_ViewBinding implements Unbinder {
    private CustomStaticInfoActivity target;

    public CustomStaticInfoActivity_ViewBinding(CustomStaticInfoActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CustomStaticInfoActivity_ViewBinding(CustomStaticInfoActivity target, View source) {
        this.target = target;

        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.lv_custom = Utils.findRequiredViewAsType(source, R.id.lv_custom, "field 'lv_custom'", ListView.class);
        target.rl_num = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rl_num'", RelativeLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // Index 0 is tv_query and index 1 is tv_clear, matching how the activity uses titles.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'titles'", TextView.class));
        target.rlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rlist'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rlist'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rlist'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rlist'", RelativeLayout.class));
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvlist'", TextView.class));
        target.ivlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivlist'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'ivlist'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'ivlist'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'ivlist'", ImageView.class));
    }

    @Override
    public void unbind() {
        CustomStaticInfoActivity target = this.target;
        // unbind works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its view references.
        target.ll_back = null;
        target.tv_num = null;
        target.lv_custom = null;
        target.rl_num = null;
        target.ll = null;
        target.titles = null;
        target.rlist = null;
        target.tvlist = null;
        target.ivlist = null;
    }
}
