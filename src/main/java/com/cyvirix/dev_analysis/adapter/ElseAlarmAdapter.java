/*
 * Lists AlarmInfo records as rows with a status icon, an optional action icon and five text
 * fields. The data is given through setmData after construction. Because getCount reads mData
 * directly, setmData must be called before the adapter is attached to a list. Rows are inflated
 * once and reused through a ViewHolder stored in each view's tag.
 */
package com.cyvirix.dev_analysis.adapter;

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

public class ElseAlarmAdapter extends BaseAdapter {
    private List<AlarmInfo> mData;
    private Context context;


    /**
     * This only swaps the reference; BaseAdapter does not refresh by itself, so the caller must
     * call notifyDataSetChanged to redraw the list.
     */
    public void setmData(List<AlarmInfo> mData) {
        this.mData = mData;
    }

    public ElseAlarmAdapter(Context context) {
        this.context = context;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in; otherwise the cached holder
        // is taken from the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_alarm_info, null);

            viewHolder.iv_action = view.findViewById(R.id.iv_action);
            viewHolder.iv_status = view.findViewById(R.id.iv_status);
            viewHolder.tv_address = view.findViewById(R.id.tv_address);
            viewHolder.tv_event_type = view.findViewById(R.id.tv_event_type);
            viewHolder.tv_date = view.findViewById(R.id.tv_date);
            viewHolder.tv_node = view.findViewById(R.id.tv_node);
            viewHolder.tv_summary = view.findViewById(R.id.tv_summary);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        AlarmInfo info = mData.get(i);

        // getAction must not be null here. An action of "1" shows the action icon and the alarm
        // image; any other value hides the icon and shows the relieve image. Both branches set the
        // visibility and the image, so a recycled row never keeps the previous row's state.
        if (info.getAction().equals("1")) {
            viewHolder.iv_action.setVisibility(View.VISIBLE);
            viewHolder.iv_status.setImageResource(R.drawable.mes_fire_alarm_icon);
        } else {
            viewHolder.iv_action.setVisibility(View.GONE);
            viewHolder.iv_status.setImageResource(R.drawable.mes_fire_relieve_icon);
        }

        // The five text fields are copied straight from the record, one getter each, with no
        // formatting.
        viewHolder.tv_address.setText(info.getShortname());
        viewHolder.tv_date.setText(info.getAlarm_time());
        viewHolder.tv_event_type.setText(info.getEvent_type());
        viewHolder.tv_node.setText(info.getDev_info());
        viewHolder.tv_summary.setText(info.getSummary());

        return view;
    }

    class ViewHolder {
        ImageView iv_action;
        ImageView iv_status;
        TextView tv_address;
        TextView tv_date;
        TextView tv_event_type;
        TextView tv_node;
        TextView tv_summary;
    }
}
