/*
 * Fills alarm list rows from AlarmInfo records handed in through setmData, which must be called
 * before the list asks for its count or rows. Each row reuses a cached ViewHolder. It writes the
 * record's short name, alarm time, address, device info and summary into fixed text views and sets
 * one status icon that is the same for every row. The action string selects a badge image, and any
 * other value clears the badge.
 */
package com.cyvirix.alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.alarm.entity.AlarmInfo;
import com.quavazo.main.R;

import java.util.List;

public class AlarmInfoAdapter extends BaseAdapter {
    /**
     * The list is held as the caller's reference and is only read, never changed, by this adapter.
     */
    private List<AlarmInfo> mData;
    private Context context;

    public AlarmInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference and does not notify the list, so the caller has to refresh the view
     * after calling it.
     */
    public void setmData(List<AlarmInfo> mData) {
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
        // Child views are looked up once, when a row is first inflated, and kept in the holder
        // attached as the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alarm_info,null);
            holder.iv_action = (ImageView) convertView.findViewById(R.id.iv_action);
            holder.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_event_type = (TextView) convertView.findViewById(R.id.tv_event_type);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_node = (TextView) convertView.findViewById(R.id.tv_node);
            holder.tv_summary = (TextView) convertView.findViewById(R.id.tv_summary);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        AlarmInfo data = mData.get(position);
        // Every row gets the same status icon whatever the record holds.
        holder.iv_status.setImageResource(R.drawable.mes_fire_relieve_icon);
        holder.tv_address.setText(data.getShortname());
        holder.tv_date.setText(data.getAlarm_time());
        // The view named for the event type is given the record's address.
        holder.tv_event_type.setText(data.getAddress());
        holder.tv_node.setText(data.getDev_info());
        holder.tv_summary.setText(data.getSummary());

        // The action must not be null, because a switch on a null String throws
        // NullPointerException. Only the four exact strings listed select a badge.
        switch (data.getAction()){
            case "未处理":
                holder.iv_action.setImageResource(R.drawable.mes_untreated_img);
                break;
            case "真实火警":
                holder.iv_action.setImageResource(R.drawable.mes_realfire_img);
                break;
            case "误报":
                holder.iv_action.setImageResource(R.drawable.mes_misreport_img);
                break;
            case "故障":
                holder.iv_action.setImageResource(R.drawable.mes_fault_img);
                break;
            // Clearing the drawable for any other action stops a recycled row from keeping the
            // badge of the record it showed before.
            default:
                holder.iv_action.setImageDrawable(null);
                break;
        }
        return convertView;
    }

    class ViewHolder{
        ImageView iv_action;
        ImageView iv_status;
        TextView tv_address;
        TextView tv_event_type;
        TextView tv_date;
        TextView tv_node;
        TextView tv_summary;
    }
}
