/*
 * RecyclerView adapter for monitoring alarm cards. The caller supplies the list through setmData
 * and the click callback through setOnItemClickListener, and both have to be in place before the
 * list is shown and tapped. onCreateViewHolder inflates a card and caches its child views in
 * MonitorAlarmViewHolder. On each bind, bindData chooses an action badge from an action code and a
 * status icon from the monitor type code. It falls back to keywords in the alarm summary when the
 * type code is not one it lists.
 */
package com.cyvirix.alarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirix.alarm.entity.AlarmInfo;
import com.quavazo.main.R;

import java.util.List;

public class MonitorAlarmAdapter extends RecyclerView.Adapter {
    private List<AlarmInfo> mData;
    private Context context;
    //定义接口
    public  interface OnItemClickListener {
        void onItemClick(int position);
    }
    private OnItemClickListener onItemClickListener;
    /**
     * Returns the raw record at a position, so a click handler can turn the reported position back
     * into the AlarmInfo that was tapped.
     */
    public Object getObject(int position){
        return mData.get(position);
    }
    public void setOnItemClickListener( OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public MonitorAlarmAdapter( Context context) {
      this.context=context;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh.
     */
    public void setmData(List<AlarmInfo> mData) {
        this.mData = mData;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the card the parent's layout params
        // while leaving it to the RecyclerView to attach the view.
        MonitorAlarmViewHolder itemView=new MonitorAlarmViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_alarm_info,parent,false));
        return itemView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonitorAlarmViewHolder monitorAlarmViewHolder=(MonitorAlarmViewHolder)holder;
        // After binding, the click listener on the rl container is replaced each time and captures
        // this bind's position. A recycled holder therefore reports its current position. The
        // listener is called without a null check, so setOnItemClickListener must come first.
        monitorAlarmViewHolder.bindData(mData.get(position));
        //点击事件
        monitorAlarmViewHolder.rl.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /*
    ViewHolder的实现
     */
    class MonitorAlarmViewHolder extends RecyclerView.ViewHolder{
        /**
         * View references found once in the constructor and reused across binds.
         */
        ImageView iv_action;
        ImageView iv_status;
        TextView tv_address;
        TextView tv_event_type;
        TextView tv_date;
        TextView tv_node_info;
        TextView tv_monitorname;
        RelativeLayout rl;

        public MonitorAlarmViewHolder(View itemView) {
            super(itemView);
            iv_action = (ImageView) itemView.findViewById(R.id.iv_action);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_event_type = (TextView) itemView.findViewById(R.id.tv_event_type);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_node_info = (TextView) itemView.findViewById(R.id.tv_node_info);
            tv_monitorname = (TextView) itemView.findViewById(R.id.tv_monitorname);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
        void bindData(AlarmInfo data){

            // Matches lowercase English action codes. There is no default case, so an unmatched
            // code leaves iv_action with whatever a recycled holder showed before.
            switch (data.getAction()){
                case "tmp":
                    iv_action.setImageResource(R.drawable.mes_untreated_img);
                    break;
                case "fire":
                    iv_action.setImageResource(R.drawable.mes_realfire_img);
                    break;
                case "false":
                    iv_action.setImageResource(R.drawable.mes_misreport_img);
                    break;
                case "fault":
                    iv_action.setImageResource(R.drawable.mes_fault_img);
                    break;
                case "else":
                    iv_action.setImageResource(R.drawable.mes_function_img);
                    break;
            }

            // The monitor type codes are compared as strings, in this order, and each group shares
            // one icon. For example, "23" and "26" both give lvs_electric_icon. A null monitor
            // type throws NullPointerException on the first equals.
            if (data.getMonitortype().equals("27")||data.getMonitortype().equals("15")||data.getMonitortype().equals("25")) {
                iv_status.setImageResource(R.drawable.mes_fire_alarm_icon);
            } else if (data.getMonitortype().equals("28")) {
                iv_status.setImageResource(R.drawable.lvs_gas_icon);
            } else if (data.getMonitortype().equals("23")||data.getMonitortype().equals("26")) {//电气火灾
                iv_status.setImageResource(R.drawable.lvs_electric_icon);
            } else if (data.getMonitortype().equals("29")||data.getMonitortype().equals("30")||data.getMonitortype().equals("31")
                    ||data.getMonitortype().equals("32")||data.getMonitortype().equals("33")) {
                iv_status.setImageResource(R.drawable.lvs_water_icon);
            } else {
                // For codes that are not listed, the summary text decides. A hydraulic-pressure or
                // liquid-level keyword gives the water icon, a voltage or current keyword gives
                // the electric icon, and anything else gives the relieve icon. The summary must be
                // non-null here.
                if (data.getAlarm_summary().contains("液压")||data.getAlarm_summary().contains("液位")) {
                    iv_status.setImageResource(R.drawable.lvs_water_icon);
                } else if(data.getAlarm_summary().contains("电压")||data.getAlarm_summary().contains("电流")){
                    iv_status.setImageResource(R.drawable.lvs_electric_icon);
                }else{
                    iv_status.setImageResource(R.drawable.mes_fire_relieve_icon);}
            }
            tv_monitorname.setText(data.getMonitortypename());
            // Shows the short name with the address in brackets. For example, shortname "A" and
            // address "B" display as "A(B)".
            tv_address.setText(data.getShortname()+"("+data.getAddress()+")");
            // This card shows the receive time, while the other alarm adapters show
            // getAlarm_time().
            tv_date.setText(data.getReceive_time());
            tv_event_type.setText(data.getAlarm_summary());
            tv_node_info.setText(data.getNode_info());
        }
    }
}
