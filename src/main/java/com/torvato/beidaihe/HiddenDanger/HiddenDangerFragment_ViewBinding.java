/*
 * Binds HiddenDangerFragment's annotated view fields to views found by id in a source layout, and
 * clears them again on unbind. Each list field is built in the order its ids are declared, which
 * gives indices 0 to 2 their meaning in the fragment; for example, rlist.get(2) is rl_3 and
 * title_tv_list.get(2) is tv_3. Every lookup is required, so a missing id or wrong view type makes
 * ButterKnife's Utils throw instead of leaving a field null.
 */
package com.torvato.beidaihe.HiddenDanger;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class HiddenDangerFragment_ViewBinding implements Unbinder {
    private HiddenDangerFragment target;

    /**
     * Keeps the fragment in target so that unbind can reach it, then fills the fragment's fields
     * directly.
     */
    public HiddenDangerFragment_ViewBinding(HiddenDangerFragment target, View source) {
        this.target = target;

        target.fresh_hd = Utils.findRequiredViewAsType(source, R.id.fresh_hd, "field 'fresh_hd'", SwipeRefreshLayout.class);
        target.rlv_hd = Utils.findRequiredViewAsType(source, R.id.rlv_hd, "field 'rlv_hd'", RefreshListView.class);
        target.fbtn_date = Utils.findRequiredViewAsType(source, R.id.fbtn_date, "field 'fbtn_date'", FloatingActionButton.class);
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
        target.rlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rlist'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rlist'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rlist'", RelativeLayout.class));
        target.title_tv_list = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'title_tv_list'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'title_tv_list'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'title_tv_list'", TextView.class));
        target.title_iv_list = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'title_iv_list'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'title_iv_list'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'title_iv_list'", ImageView.class));
    }

    @Override
    public void unbind() {
        HiddenDangerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fresh_hd = null;
        target.rlv_hd = null;
        target.fbtn_date = null;
        target.tvlist = null;
        target.rlist = null;
        target.title_tv_list = null;
        target.title_iv_list = null;
    }
}
