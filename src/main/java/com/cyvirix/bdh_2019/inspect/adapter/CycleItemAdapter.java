/*
 * Shows each time slot of an inspection cycle as a numbered row with tappable start and end times,
 * and reports taps to a listener so the caller can act on that slot. The list is fixed at
 * construction and read by position on each bind. Both time views report through the same
 * callback.
 */
package com.cyvirix.bdh_2019.inspect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.bdh_2019.inspect.entity.InspectCycle;
import com.quavazo.main.R;

import java.util.List;

/**
 * 巡检项adapter
 */
public class CycleItemAdapter extends RecyclerView.Adapter {

    //src 相关
    private Context context;
    private List<InspectCycle.InspectCycleItem> mData;

    /*****************************************监听对象*************************************************/
    private OnItemClickListener onItemClickListener;
    /**
     * Called from both time views' click handlers, so set it before rows can be tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        /**
         * v is the tapped TextView, which tells start from end for the same position.
         */
        void onItemClick(int position,View v);
    }
    /***************************************构造方法*****************************************/
    public CycleItemAdapter(Context context,List<InspectCycle.InspectCycleItem> mData){
        this.context = context;
        this.mData = mData;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CycleItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cycle_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  CycleItemViewHolder){
            CycleItemViewHolder cycReleItemHolder = (CycleItemViewHolder)holder;
            cycReleItemHolder.bindData(position);
            // Captures the position at bind time. Each rebind replaces both listeners, so a
            // recycled holder reports its new row.
            cycReleItemHolder.tv_start.setOnClickListener(v -> onItemClickListener.onItemClick(position,v));
            cycReleItemHolder.tv_end.setOnClickListener(v -> onItemClickListener.onItemClick(position,v));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class CycleItemViewHolder extends RecyclerView.ViewHolder{
        TextView tv_cycle_item;
        TextView tv_start;
        TextView tv_end;


        public CycleItemViewHolder(View itemView) {
            super(itemView);
            tv_cycle_item = itemView.findViewById(R.id.tv_cycle_item);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_end = itemView.findViewById(R.id.tv_end);
        }

        void bindData(int position){
            String num = ""+(position + 1);
            // Numbers are plain digits and 1-based: position 0 shows 第1次.
            tv_cycle_item.setText("第"+num+"次");
            if(mData.get(position).getStart_time() != null && !"".equals(mData.get(position).getStart_time())){
                tv_start.setText(mData.get(position).getStart_time());
            }else{
                // An unset start time shows 请设置 ("please set") instead of an empty field, and an
                // unset end time does the same below.
                tv_start.setText("请设置");
            }
            if(mData.get(position).getEnd_time() != null && !"".equals(mData.get(position).getEnd_time())){
                tv_end.setText(mData.get(position).getEnd_time());
            }else{
                tv_end.setText("请设置");
            }
        }
    }
}
