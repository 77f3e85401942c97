/*
 * Shows a node's history as rows of fault or action records, each with a type badge, a summary and
 * a compact receive time. The list passed to the constructor is read directly by position, and
 * rows have no click handling. Binding reformats each record's receive time and falls back to the
 * raw text when it does not parse.
 */
package com.cyvirix.maintenance.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirix.maintenance.entity.NodeFaultData;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NodeFaultEventAdapter extends RecyclerView.Adapter<NodeFaultEventAdapter.MyViewHolder>{

    private Context context;
    private List<NodeFaultData> mData;

    public NodeFaultEventAdapter(Context context, List<NodeFaultData> mData){
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_node_fault_event,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NodeFaultData data = mData.get(position);
        // Only the action value "fault" gets the fault label and badge. Every other value is shown
        // as an action.
        if(data.getAction().equals("fault")){
            holder.tv_type.setText("故障");
            holder.ll_type.setBackgroundResource(R.drawable.node_fault_type);
        }else{
            holder.tv_type.setText("动作");
            holder.ll_type.setBackgroundResource(R.drawable.node_event_type);
        }
        holder.tv_summary.setText(data.getAlarm_summary());
        // 日期转化
        try{
            // The receive time must match year/month/day hour:minute:second with slashes. It is
            // parsed again on every bind.
            Date date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(data.getReceive_time());
            // The short form drops the year and month and has no leading zeros, so day 5 at
            // 08:07:09 shows as 5日8时7分.
            String time = new SimpleDateFormat("d日H时m分").format(date);
            holder.tv_time.setText(time);
        }catch (ParseException e){
            e.printStackTrace();
            holder.tv_time.setText(data.getReceive_time());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout cl_node;
        private LinearLayout ll_type;
        private TextView tv_summary,tv_type,tv_time;

        public MyViewHolder(View view){
            super(view);
            cl_node = view.findViewById(R.id.cl_node);
            ll_type = view.findViewById(R.id.ll_type);
            tv_summary = view.findViewById(R.id.tv_summary);
            tv_type = view.findViewById(R.id.tv_type);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}
