/*
 * Shows LocationAlarmInfoItem entries as rows of item_location_alarm_info, with each item's short
 * name in tv1 and its alarm count in tv2. The list is given in the constructor and read on every
 * call. A new row view is inflated only when no convertView is handed back; otherwise the
 * ViewHolder stored as its tag is reused.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.main.entity.LocationAlarmInfo;
import com.quavazo.main.R;

import java.util.List;

public class LocationAlarmInfoAdapter extends BaseAdapter {
    private Context context;
    private List<LocationAlarmInfo.LocationAlarmInfoItem> mData;

    public LocationAlarmInfoAdapter(Context context, List<LocationAlarmInfo.LocationAlarmInfoItem> mData) {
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
        View itemInflaterView;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            itemInflaterView = LayoutInflater.from(context).
                    inflate(R.layout.item_location_alarm_info,null);
            viewHolder.tv1= (TextView) itemInflaterView.findViewById(R.id.tv1);
            viewHolder.tv2= (TextView) itemInflaterView.findViewById(R.id.tv2);
            // Storing the holder as the tag lets later calls skip the findViewById lookups.
            itemInflaterView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            itemInflaterView=convertView;
        }
        LocationAlarmInfo.LocationAlarmInfoItem item=mData.get(position);
        viewHolder.tv1.setText(item.getShortname());
        // Appending an empty string turns the count into text, so setText shows the number itself.
        viewHolder.tv2.setText(item.getAlarm_num()+"");
        return itemInflaterView;
    }

    class ViewHolder{
        TextView tv1;
        TextView tv2;
    }
}
