/*
 * Binds a list of string maps to rows of four values, writing the "fire", "water", "electric" and
 * "other" entries into four text views in that order. It inflates item_from_value but looks views
 * up with the same ids the monitor-state row uses. Rows are recycled through a ViewHolder kept in
 * the view's tag.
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
 * 水电气等报警类型的数量的适配器
 */

public class StatisticsFromValueAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, String>> mData;

    public StatisticsFromValueAdapter(Context context, List<Map<String, String>> mData) {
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
        // With no recycled row passed in, the layout is inflated without a parent and its four
        // views are found once; later calls reuse them from the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_from_value, null);
            holder = new ViewHolder();
            holder.tv1 = (TextView) convertView.findViewById(R.id.title_alarm_state);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_ss_state);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv_zx_state);
            holder.tv4 = (TextView) convertView.findViewById(R.id.tv_lx_state);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The values are already strings, so they go straight to setText; a map with fire=3 and
        // water=0 shows "3" and "0" in the first two cells.
        Map<String, String> map = mData.get(position);
        String fire = map.get("fire");
        String water = map.get("water");
        String electric = map.get("electric");
        String other = map.get("other");
        holder.tv1.setText(fire);
        holder.tv2.setText(water);
        holder.tv3.setText(electric);
        holder.tv4.setText(other);
        return convertView;
    }

    class ViewHolder{
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
    }
}
