/*
 * Shows a list of string maps in a ListView, one row per map. The five TextViews of each inflated
 * row are cached in a ViewHolder stored in the row's tag. Each row shows the map's location,
 * shortname, fire and fault values; the address text is set, but its view is hidden.
 */
package com.torvato.beijing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class WarningUnitAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference with no copy, so the adapter always reads the caller's current list.
     */
    private List<Map<String, String>> mData;

    public WarningUnitAdapter(Context context, List<Map<String, String>> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item ID.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row reuses the holder kept in its tag, so findViewById runs only once for
        // each inflated row.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_warning_unit, null);
            holder.tv1 = (TextView) view.findViewById(R.id.tv1);
            holder.tv2 = (TextView) view.findViewById(R.id.tv2);
            holder.tv3 = (TextView) view.findViewById(R.id.tv3);
            holder.tv4 = (TextView) view.findViewById(R.id.tv4);
            holder.tv5 = (TextView) view.findViewById(R.id.tv5);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
       Map<String, String> vo = mData.get(i);
        holder.tv1.setText(vo.get("location"));
        holder.tv2.setText(vo.get("shortname"));
        holder.tv3.setText(vo.get("address"));
        holder.tv3.setVisibility(View.GONE);
        // Joining with an empty string lets a value that is not a String be shown; a missing key
        // shows the text "null".
        holder.tv4.setText(""+vo.get("fire"));
        holder.tv5.setText(""+vo.get("fault"));
        return view;
    }

    class ViewHolder {
        TextView tv1;//位置
        TextView tv2;//单位简称
        TextView tv3;//地址
        TextView tv4;//火警数
        TextView tv5;//故障数
    }
}
