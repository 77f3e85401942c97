/*
 * Adapts a list of SysFire records to two kinds of rows. Records whose monitor type is "15" get a
 * detailed layout with transmission-device and controller states plus alarm, fault and false-alarm
 * counts. All other records get a compact node layout with name, id, type and counts. The list is
 * supplied after construction through setmData, and getItemViewType picks the layout both when a
 * row is inflated and when it is filled. Non-"0" states in the detailed layout swap in animated
 * drawables and start them.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.main.entity.SysFire;
import com.quavazo.main.R;

import java.util.List;

public class FireMonitorAdapter extends BaseAdapter {
    private Context context;
    private List<SysFire> mData;
    private Handler handler;

    /**
     * TYPE_MONITOR matches the 0 returned for type "15", and TYPE_YANGAN matches the 1 returned
     * for every other type.
     */
    private final static int TYPE_MONITOR = 0;
    private final static int TYPE_YANGAN = 1;

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the record's value means a null monitor type throws
        // NullPointerException.
        if (mData.get(position).getMonitortype().equals("15"))
            return 0;
        else
            return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * mData stays null until setmData is called, and getCount reads it, so data must be set before
     * the list queries the adapter.
     */
    public FireMonitorAdapter(Context context, Handler mHandler) {
        this.context = context;
        this.handler = mHandler;
    }

    /**
     * Replaces the reference only; the caller has to notify the adapter for the list to redraw.
     */
    public void setmData(List<SysFire> mData) {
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
        SysFire item = mData.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // The view type is worked out per position, and ListView hands back recycled views
            // only of the same type. So a reused holder always has the fields for this layout set.
            if (getItemViewType(position) == TYPE_MONITOR) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fire_sys, null);
                holder.tv_monitor_name = (TextView) convertView.findViewById(R.id.tv_monitor_name);
                holder.tv_monitor = (TextView) convertView.findViewById(R.id.tv_monitor);
                holder.tv_control = (TextView) convertView.findViewById(R.id.tv_control);
                holder.tv_node_alarm = (TextView) convertView.findViewById(R.id.tv_node_alarm);
                holder.tv_node_fault = (TextView) convertView.findViewById(R.id.tv_node_fault);
                holder.tv_node_false = (TextView) convertView.findViewById(R.id.tv_node_false);
                holder.iv_monitor = (ImageView) convertView.findViewById(R.id.iv_monitor);
                holder.iv_control = (ImageView) convertView.findViewById(R.id.iv_control);
                holder.iv_node_alarm = (ImageView) convertView.findViewById(R.id.iv_node_alarm);
                holder.iv_node_fault = (ImageView) convertView.findViewById(R.id.iv_node_fault);
                holder.iv_node_false = (ImageView) convertView.findViewById(R.id.iv_node_false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fire_node, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
                holder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
                holder.tv_alarm_num = (TextView) convertView.findViewById(R.id.tv_alarm_num);
                holder.tv_fault_num = (TextView) convertView.findViewById(R.id.tv_fault_num);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The type check is repeated here because a recycled row skips the inflation branch above.
        if (getItemViewType(position) == TYPE_MONITOR) {
            holder.tv_monitor_name.setText(item.getMonitorname() + "\n" + "(" + item.getMonitortypename() + ")");
            // A monitor state of "0" is shown as online; any other value is treated as offline.
            if (item.getMonitor_state().equals("0")) {
                holder.tv_monitor.setText("传输设备状态:在线");
                holder.iv_monitor.setImageResource(R.drawable.icon_fire_con);
            } else {
                holder.tv_monitor.setText("传输设备状态:离线");
                holder.iv_monitor.setImageResource(R.drawable.anmi_fire_sys_monitor);
                // The cast relies on that resource being an animation. Checking isRunning avoids
                // restarting an animation that is already playing when the row is bound again.
                AnimationDrawable animationDrawable = (AnimationDrawable) (holder.iv_monitor.getDrawable());
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }
            if (item.getControl_state().equals("0")) {
                holder.tv_control.setText("控制器状态:开机");
                holder.iv_control.setImageResource(R.drawable.icon_fire_con);
            } else {
                holder.tv_control.setText("控制器状态:关机");
                holder.iv_control.setImageResource(R.drawable.anmi_fire_sys_control);
                AnimationDrawable animationDrawable = (AnimationDrawable) (holder.iv_control.getDrawable());
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }
            holder.tv_node_alarm.setText("报警:" + item.getAlarm_num());
            holder.tv_node_fault.setText("故障:" + item.getFault_num());
            holder.tv_node_false.setText("误报:" + item.getFalse_num());
        } else {
            // Both branches set the same name and type text and differ only in the status
            // background: normal for "0", abnormal otherwise.
            if (item.getMonitor_state().equals("0")) {
                holder.tv_name.setText(item.getMonitorname());
                holder.iv_state.setBackgroundResource(R.drawable.channel_normal_bg);
                holder.tv_type.setText("编号:" + item.getMonitorid() + "  设备类型:" + item.getMonitortypename());
            } else {
                holder.tv_name.setText(item.getMonitorname());
                holder.iv_state.setBackgroundResource(R.drawable.channel_abnormal_bg);
                holder.tv_type.setText("编号:" + item.getMonitorid() + "  设备类型:" + item.getMonitortypename());
            }

            holder.tv_alarm_num.setText("报警:" + item.getAlarm_num() + "条");
            holder.tv_fault_num.setText("故障" + item.getFault_num() + "条");
            // Set to empty on every bind, so a recycled row does not keep older text.
            holder.tv_value.setText("");
        }
        return convertView;
    }

    /**
     * One holder class serves both layouts; in any given row only the fields for its own layout
     * are filled, and the rest stay null.
     */
    class ViewHolder {
        ImageView iv_state;
        TextView tv_name;            //通道名
        TextView tv_type;            //设备类型
        TextView tv_value;            //状态值
        TextView tv_alarm_num;    //报警次数
        TextView tv_fault_num;    //故障次数


        //************复杂信息**************//
        TextView tv_monitor_name;    //传输设备名
        TextView tv_monitor;            //传输设备状态
        TextView tv_control;            //控制器状态

        TextView tv_node_alarm;    //报警
        TextView tv_node_fault;    //故障
        TextView tv_node_false;    //误报
        ImageView iv_monitor;
        ImageView iv_control;
        ImageView iv_node_alarm;
        ImageView iv_node_fault;
        ImageView iv_node_false;
    }
}
