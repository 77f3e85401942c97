/*
 * Shows one row per MonitorState: its name, the values from getNum, getZx_num and getLx_num, and
 * getP with a percent sign. Rows are inflated once and recycled through a ViewHolder in the view's
 * tag. Every field is rewritten on each call, so a reused row shows no stale data.
 */
package com.cyvirix.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.statistics.entity.MonitorState;
import com.quavazo.main.R;

import java.util.List;

public class MonitorStateAdapter extends BaseAdapter {

    private Context context;
    private List<MonitorState> mData;

    public MonitorStateAdapter(Context context, List<MonitorState> mData) {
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
        // Only a fresh row is inflated and searched; a recycled one already carries its holder in
        // the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_monitor_state, null);
            holder = new ViewHolder();
            holder.tv1 = (TextView) convertView.findViewById(R.id.title_alarm_state);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_ss_state);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv_zx_state);
            holder.tv4 = (TextView) convertView.findViewById(R.id.tv_lx_state);
            holder.tv5 = (TextView) convertView.findViewById(R.id.tv_rate);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        MonitorState monitorState = mData.get(position);
        holder.tv1.setText(monitorState.getName());
        // String concatenation keeps integer counts away from setText(int), which expects a
        // resource id.
        holder.tv2.setText(monitorState.getNum() + "");
        holder.tv3.setText(monitorState.getZx_num() + "");
        holder.tv4.setText(monitorState.getLx_num() + "");
        // The percentage is shown as given with "%" appended, so a getP of 85 gives "85%"; no
        // rounding or scaling happens here.
        holder.tv5.setText(monitorState.getP() + "%");
        return convertView;
    }

    class ViewHolder{
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
    }
}
