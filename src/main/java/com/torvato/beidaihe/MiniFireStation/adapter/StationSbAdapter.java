/*
 * Supplies rows for an Android list, one per piece of station equipment, showing its type, its
 * spec and a count in three text fields. The list given to setmData is read directly, so it must
 * be set, non-null, before the list view first asks for rows. Child views are found once per
 * inflated row and kept in a holder stored as the row's tag.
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
 * 详情设备Adapter
 */

public class StationSbAdapter extends BaseAdapter {

    private Context context;
    private List<CFS_Firestation.CFS_Firestation_equip> mData;

    public StationSbAdapter(Context context) {

        this.context = context;
    }

    public void setmData(List<CFS_Firestation.CFS_Firestation_equip> mData) {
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
        // Item ids are just positions, so they are not stable across reordering.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The three child views are looked up only when a row is first inflated; recycled rows
        // read them back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_arraysb, null);
            holder.tv_lx = view.findViewById(R.id.tv_lx);
            holder.tv_type = view.findViewById(R.id.tv_type);
            holder.tv_num = view.findViewById(R.id.tv_num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CFS_Firestation.CFS_Firestation_equip data = mData.get(i);
        holder.tv_lx.setText(data.getFtype());
        holder.tv_type.setText(data.getFspec());
        holder.tv_num.setText(data.getFnum());
        return view;
    }

    class ViewHolder {
        TextView tv_lx;
        TextView tv_type;
        TextView tv_num;
    }
}
