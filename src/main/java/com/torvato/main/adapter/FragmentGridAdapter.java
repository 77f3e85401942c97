/*
 * Adapter for a grid whose items are maps holding an icon resource id under "drawable" and a label
 * under "name". Callers must pass the data through setmData before the grid asks for its count,
 * and getView inflates a fresh item view on every call, ignoring any recycled convertView, so each
 * cell is built from scratch.
 */
package com.torvato.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class FragmentGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Map<String, Object>> mData;


    public FragmentGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setmData(List<Map<String, Object>> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        if (mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_grid_fragment, null);
        ImageView im = convertView.findViewById(R.id.iv_grid_fragment);
        TextView tv = convertView.findViewById(R.id.tv_gird_fragment);
        // The "drawable" value must be an Integer resource id, since the cast unboxes it; "name"
        // may be any object and is shown through its toString.
        int drawable = (int) mData.get(position).get("drawable");
        String t = mData.get(position).get("name").toString();
        im.setImageResource(drawable);
        tv.setText(t);
        return convertView;
    }

}
