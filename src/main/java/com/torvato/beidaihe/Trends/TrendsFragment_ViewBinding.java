/*
 * Butter Knife binding for TrendsFragment: it fills the refresh layout, the list and the
 * three-image ivlist from an inflated layout and routes clicks on the back and auditing images to
 * the fragment's onClick. The clickable views are kept in fields so that unbind can detach their
 * listeners. Each lookup fails if the required view is absent or of another type.
 */
package com.torvato.beidaihe.Trends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class TrendsFragment_ViewBinding implements Unbinder {
    private TrendsFragment target;

    private View backView;
    private View auditingView;

    public TrendsFragment_ViewBinding(TrendsFragment target, View source) {
        this.target = target;

        target.fresh_trends = Utils.findRequiredViewAsType(source, R.id.fresh_trends, "field 'fresh_trends'", SwipeRefreshLayout.class);
        target.rlv_trends = Utils.findRequiredViewAsType(source, R.id.rlv_trends, "field 'rlv_trends'", RefreshListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks across its
        // instances, so a double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_auditing, "method 'onClick'");
        auditingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The order here fixes the fragment's indexes: 0 is back, 1 is the auditing button and 2
        // is the red marker.
        target.ivlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivlist'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_auditing, "field 'ivlist'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivlist'", ImageView.class));
    }

    @Override
    public void unbind() {
        TrendsFragment target = this.target;
        // unbind can run once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fresh_trends = null;
        target.rlv_trends = null;
        target.ivlist = null;

        // The listeners are removed before the references are dropped so that these views no
        // longer call into the fragment.
        backView.setOnClickListener(null);
        backView = null;
        auditingView.setOnClickListener(null);
        auditingView = null;
    }
}
