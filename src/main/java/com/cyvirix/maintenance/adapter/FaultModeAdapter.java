/*
 * Shows a list of selectable fault-mode chips, each backed by a string map with a "checked" flag
 * and a "content" label. Binding styles each row by its flag and passes taps, as list positions,
 * to the listener registered through setOnItemClickListener. That listener must be set before any
 * row is tapped. The adapter keeps a reference to the caller's list, so a caller that changes a
 * flag has to notify the adapter before the row styling updates.
 */
package com.cyvirix.maintenance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class FaultModeAdapter extends RecyclerView.Adapter<FaultModeAdapter.MyViewHolder>{

    private Context context;
    private List<Map<String,String>> mData;

    public FaultModeAdapter(Context context, List<Map<String,String>> mData){
        this.context =context;
        this.mData = mData;
    }

    private OnItemClick listener;
    public void setOnItemClickListener(OnItemClick listener){
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fault_mode,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Map<String,String> map = mData.get(position);
        // Only the exact string "true" counts as selected. Any other value, such as "false" or
        // "TRUE", gets the unselected white background with blue text.
        if(map.get("checked").equals("true")){
            holder.rl_bg.setBackgroundResource(R.drawable.item_fault_mode_blue);
            holder.tv_text.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.rl_bg.setBackgroundResource(R.drawable.item_fault_mode_white);
            holder.tv_text.setTextColor(context.getResources().getColor(R.color.clickblue));
        }
        holder.tv_text.setText(map.get("content"));
        // The tap reports the position captured at bind time, not the map, so the listener looks
        // the entry up in the same list.
        holder.rl_bg.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_bg;
        TextView tv_text;

        public MyViewHolder(View view){
            super(view);
            rl_bg = view.findViewById(R.id.rl_bg);
            tv_text = view.findViewById(R.id.tv_text);
        }
    }

    public interface OnItemClick{
        void onItemClick(int pos);
    }


}
