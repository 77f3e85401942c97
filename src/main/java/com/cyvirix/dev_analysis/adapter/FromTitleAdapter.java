/*
 * Supplies the name column that runs alongside DeviceStatisticsAdapter. It shows one row per
 * DeviceStatistics entry, holding only getName. The rows match the value list only because both
 * adapters get the same list in the same order.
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

public class FromTitleAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceStatistics> mData;

    public FromTitleAdapter(Context context, List<DeviceStatistics> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null, since its size is read here.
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
        // A new row is inflated only when no recycled view is passed in; otherwise the holder is
        // taken from the view's tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_dev_state_title, null);
            viewHolder.tv1 = view.findViewById(R.id.tv_1);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        DeviceStatistics ds = mData.get(i);
        // The name is set on every bind, so a recycled row always shows the current entry.
        viewHolder.tv1.setText(ds.getName());

        return view;
    }

    class ViewHolder {
        TextView tv1;
    }

}
