/*
 * Binds a list of string maps to label cells, one cell per map, writing each map's "name" entry
 * into tv_position and its "num" entry into tv_name. Cells are recycled through a ViewHolder
 * stored in the view's tag, so the two view lookups happen only when a cell is first inflated.
 */
package com.cyvirix.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

/**
 * 水电气等报警类型的标签栏的适配器
 */

public class StatisticsFromTitleAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each element is one cell, and the list is kept by reference, so its size at call time bounds
     * the positions asked for.
     */
    private List<Map<String, String>> mData;

    public StatisticsFromTitleAdapter(Context context, List<Map<String, String>> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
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
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statistics_from_title,null);
            holder.tv_position = (TextView) convertView.findViewById(R.id.tv_position);
            holder.tv_name = (TextView) convertView.findViewById(2131298778);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the "name" and "num" keys are read; any other keys in the map are ignored.
        Map<String, String> map = mData.get(position);
        String name = map.get("name");
        String num = map.get("num");
        holder.tv_position.setText(name);
        holder.tv_name.setText(num);
        return convertView;
    }

    class ViewHolder{
        TextView tv_position;
        TextView tv_name;
    }
}
