/*
 * Lists one row of device counts per DeviceStatistics entry. Rows are inflated once and reused
 * through a ViewHolder kept in the view's tag. Each bind writes the total, alarm, fault and
 * false-alarm counts, and derives the normal count as total minus the other three.
 */
package com.cyvirix.dev_analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.dev_analysis.entity.DeviceStatistics;
import com.quavazo.main.R;

import java.util.List;

public class DeviceStatisticsAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceStatistics> mData;

    public DeviceStatisticsAdapter(List<DeviceStatistics> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list given to the constructor is read on every call, so it must not be null.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is passed in; otherwise the holder
        // stored in the tag is reused.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_dev_statistics_pie, null);
            viewHolder.tv2 = view.findViewById(R.id.tv_2);
            viewHolder.tv3 = view.findViewById(R.id.tv_3);
            viewHolder.tv4 = view.findViewById(R.id.tv_4);
            viewHolder.tv5 = view.findViewById(R.id.tv_5);
            viewHolder.tv6 = view.findViewById(R.id.tv_6);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Every field is rewritten on each bind, so a recycled row shows none of its earlier
        // content.
        DeviceStatistics ds = mData.get(i);

        // Appending an empty string turns the number into text. This keeps TextView.setText from
        // treating the value as a resource id. For example, a total of 10 with 1 alarm, 2 faults
        // and 1 false alarm shows 6 as normal. If the three sub-counts add up to more than the
        // total, the normal count goes below zero.
        viewHolder.tv2.setText(ds.getDev_num() + "");
        viewHolder.tv4.setText(ds.getDev_alarm_num() + "");
        viewHolder.tv5.setText(ds.getDev_fault_num() + "");
        viewHolder.tv6.setText(ds.getDev_false_num() + "");

        // normal devices: total minus fault, alarm and false-alarm devices
        viewHolder.tv3.setText((ds.getDev_num() - ds.getDev_fault_num() - ds.getDev_alarm_num() - ds.getDev_false_num()) + "");

        return view;
    }

    class ViewHolder {
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
    }
}
