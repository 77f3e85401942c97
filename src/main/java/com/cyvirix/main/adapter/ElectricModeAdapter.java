/*
 * Adapts a list of string maps to rows of icon and label. The icon is looked up from the "name"
 * entry, and the label appends the "num" entry when that key is present. Rows are recycled through
 * a ViewHolder kept in the view's tag.
 */
package com.cyvirix.main.adapter;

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

public class ElectricModeAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, String>> mData;

    public ElectricModeAdapter(Context context, List<Map<String, String>> mData) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_electric_mode, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_equip_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Map<String, String> item = mData.get(position);
        // The same name serves both as the icon key and as the start of the label.
        String name = item.get("name");
        holder.iv.setImageResource(getDrawable(name));
        // containsKey checks only for the key, so a "num" mapped to null still takes this branch
        // and shows "null" after the colon.
        if (item.containsKey("num")) {
            // For a map with name X and num 5 the label reads X:5.
            holder.tv.setText(name + ":" + item.get("num"));
        } else {
            holder.tv.setText(name);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv;
    }

    /**
     * Matches the name exactly against the listed labels and returns the paired drawable id. An
     * unlisted name returns 0, and a null name throws NullPointerException from the string switch.
     */
    int getDrawable(String name) {
        int drawable = 0;
        switch (name) {
            case "在线设备":
                drawable = R.drawable.ypt_online_equipment_icon;
                break;
            case "告警设备":
                drawable = R.drawable.ypt_alarm_equipment_icon;
                break;
            case "断线设备":
                drawable = R.drawable.ypt_brokenline_equipment_icon;
                break;
            case "服务反馈":
                drawable = R.drawable.ypt_service_feedback_icon;
                break;
            case "日分析":
                drawable = R.drawable.ypt_diurnal_analysis_icon;
                break;
            case "周分析":
                drawable = R.drawable.ypt_week_analysis_icon;
                break;
            case "用电周报":
                drawable = R.drawable.ypt_electricity_weekly_icon;
                break;
            case "报警分析":
                drawable = R.drawable.ypt_alarm_analysis_icon;
                break;
            case "预警分析":
                drawable = R.drawable.ypt_earlywarning_analysis_icon;
                break;
        }
        return drawable;
    }
}
