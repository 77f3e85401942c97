/*
 * Feeds a list widget with one row per AlarmStatistics entry, showing its date and the three
 * counts from getFire_num, getFalse_num and getFault_num. Rows are inflated once and then recycled
 * through a ViewHolder kept in the view's tag. The row whose date is the literal "合计" gets the
 * vp_vg background, and every other row gets white.
 */
package com.cyvirix.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirix.statistics.entity.AlarmStatistics;
import com.quavazo.main.R;

import java.util.List;

public class AlarmStatisticsAdapter extends BaseAdapter{

    private Context context;
    private List<AlarmStatistics> mData;

    public AlarmStatisticsAdapter(Context context, List<AlarmStatistics> mData) {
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
        // A null convertView means no recycled row is available, so one is inflated, its views are
        // looked up once and the holder is stored in the tag for later calls.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alarm_statistics,null);
            holder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
            holder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
            holder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
            holder.tv_4 = (TextView) convertView.findViewById(R.id.tv_4);
            holder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        AlarmStatistics alarmStatistics = mData.get(position);
        holder.tv_1.setText(alarmStatistics.getDate());
        // Appending "" turns the count into a String, so an int never reaches setText(int), which
        // would read it as a string resource id.
        holder.tv_2.setText(alarmStatistics.getFire_num() + "");
        holder.tv_3.setText(alarmStatistics.getFalse_num() + "");
        holder.tv_4.setText(alarmStatistics.getFault_num() + "");
        // Both branches set the background because rows are recycled; without the else, a reused
        // total row would keep its highlight on an ordinary date.
        if (alarmStatistics.getDate().equals("合计"))
            holder.ll_bg.setBackgroundResource(R.color.vp_vg);
        else
            holder.ll_bg.setBackgroundResource(R.color.white);

        return convertView;
    }


    class ViewHolder{
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
        TextView tv_4;

        LinearLayout ll_bg;
    }
}
