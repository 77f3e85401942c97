/*
 * Forwards a click to the adapter that built it, along with the danger mode, row holder, text and
 * map captured when it was built. The adapter's handleItemClick holds the logic and also receives
 * the clicked view, so one listener class serves every row.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.view.View;

import com.torvato.beidaihe.entity.CFS_F_fdmode;

import java.util.Map;

public final class AddDangerItemClickListener implements View.OnClickListener {

    private final AddDangerItemAdapter adapter;
    private final CFS_F_fdmode fdMode;
    /**
     * Raw Map, kept and passed on unchanged; no key or value types are checked here.
     */
    private final Map map;
    private final AddDangerItemAdapter.ViewHolder holder;
    private final String text;

    public AddDangerItemClickListener(AddDangerItemAdapter adapter,
                               CFS_F_fdmode fdMode,
                               AddDangerItemAdapter.ViewHolder holder,
                               String text,
                               Map map) {
        this.adapter = adapter;
        this.fdMode = fdMode;
        this.holder = holder;
        this.text = text;
        this.map = map;
    }

    @Override
    public final void onClick(View x) {
        // Every click makes this same call, so changing what a click does means changing the
        // adapter method, not this class.
        adapter.handleItemClick(fdMode,
                holder,
                text,
                map,
                x);
    }
}
