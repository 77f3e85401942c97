package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.WbAlarmInfo;
import com.quavazo.main.R;

import java.util.List;

/**
 * 单位报警记录
 */
public class WbAlarmInfoAdapter extends BaseAdapter {
    private Context context;
    private List<WbAlarmInfo> mData;

    public WbAlarmInfoAdapter(Context context, List<WbAlarmInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wb_info, parent, false);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WbAlarmInfo item = mData.get(position);
        holder.tv_title.setText(item.getAlarm_Summary());
        holder.tv_content.setText(item.getNode_Num());
        holder.tv_time.setText(item.getReceive_time());
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
    }
}
