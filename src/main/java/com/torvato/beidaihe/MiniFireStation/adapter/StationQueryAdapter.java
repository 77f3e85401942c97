/*
 * Supplies one text row per station, showing the station's title, for an Android list. Rows are
 * recycled through a holder kept in the view tag. setmData must be called with a non-null list
 * before the list asks for its count.
 */
package com.torvato.beidaihe.MiniFireStation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.beidaihe.entity.CFS_Firestation;
import com.quavazo.main.R;

import java.util.List;

/**
 * 小微消防站Adapter
 */

public class StationQueryAdapter extends BaseAdapter {

    private Context context;
    private List<CFS_Firestation> mData;

    public StationQueryAdapter(Context context) {

        this.context = context;
    }

    public void setmData(List<CFS_Firestation> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if setmData has not been called yet.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a new row is inflated and looked up. A recycled row reuses the holder stored in its
        // tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_firestation, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CFS_Firestation data = mData.get(i);
        // The same holder is rebound on recycling, so the title always comes from the item at this
        // position.
        holder.tv_name.setText(data.getTitle());
        return view;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
