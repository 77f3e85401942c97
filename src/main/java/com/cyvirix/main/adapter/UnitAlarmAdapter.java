/*
 * Binds alarm records to a RecyclerView, one card per alarm with a coloured action badge, the
 * summary, the alarm time and the address. The list arrives through setmData and the click
 * callback through setOnItemClickListener. Both must be set before rows are laid out or tapped,
 * since neither has a default. Each holder formats its own row in bindData, and a tap reports the
 * bound position back to the listener.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirix.alarm.entity.AlarmInfo;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 单位报警列表
 */
public class UnitAlarmAdapter extends RecyclerView.Adapter<UnitAlarmAdapter.UnitAlarmViewHolder> {

    private List<AlarmInfo> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UnitAlarmAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<AlarmInfo> mData) {
        this.mData = mData;
    }

    /**
     * Returns the alarm at a position as a plain Object, which the caller has to cast.
     */
    public Object getObject(int position) {
        return mData.get(position);
    }

    @Override
    public UnitAlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes the layout params from the RecyclerView without
        // attaching the view, since the RecyclerView attaches it itself.
        return new UnitAlarmViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_unit_details, parent, false));
    }

    @Override
    public void onBindViewHolder(UnitAlarmViewHolder holder, int position) {
        holder.bindData(mData.get(position));
        // The lambda captures the position given at bind time, so a tap reports the index this
        // holder was last bound to.
        holder.cl_item.setOnClickListener(view -> {
            onItemClickListener.onItemClick(view, position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class UnitAlarmViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_name;
        TextView tv_time;
        TextView tv_address;
        LinearLayout ll_type;
        ConstraintLayout cl_item;

        public UnitAlarmViewHolder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
            tv_name = view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
            tv_time = view.findViewById(R.id.tv_time);
            ll_type = view.findViewById(R.id.ll_type);
            cl_item = view.findViewById(R.id.cl_item);
        }

        void bindData(AlarmInfo alarmInfo) {
            // The action text picks the badge. 未处理 is blue, 真实火警 is red and 误报 is orange. Any
            // other action gets a blue badge showing its own action text. A null action
            // throws.
            switch (alarmInfo.getAction()) {
                case "未处理":
                    ll_type.setBackgroundResource(R.drawable.item_type_blue);
                    tv_type.setText("未处理");
                    break;
                case "真实火警":
                    ll_type.setBackgroundResource(R.drawable.item_type_red);
                    tv_type.setText("真实火警");
                    break;
                case "误报":
                    ll_type.setBackgroundResource(R.drawable.item_type_orange);
                    tv_type.setText("误报");
                    break;
                default:
                    ll_type.setBackgroundResource(R.drawable.item_type_blue);
                    tv_type.setText(alarmInfo.getAction());
            }
            tv_name.setText(alarmInfo.getSummary());
            // The alarm time is first parsed as yyyy-MM-dd HH:mm:ss and printed again as M-d
            // HH:mm. That drops the year, the seconds and any leading zero on month and day, so
            // month 03 and day 05 print as 3-5.
            try {
                tv_time.setText("报警时间:" + new SimpleDateFormat("M-d HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(alarmInfo.getAlarm_time())));
            } catch (ParseException e) {
                // When the first pattern fails, the slash form yyyy/M/d H:mm:ss is tried. If that
                // also fails, tv_time keeps its previous text and both stack traces are printed.
                try {
                    tv_time.setText("报警时间:" + new SimpleDateFormat("M-d HH:mm").format(new SimpleDateFormat("yyyy/M/d H:mm:ss").parse(alarmInfo.getAlarm_time())));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
            tv_address.setText("地址:" + alarmInfo.getAddress());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
