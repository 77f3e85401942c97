/*
 * Lists fault nodes with their fault counts, or a single placeholder row when the list is empty.
 * getItemCount and getItemViewType both depend only on the list size. An empty list therefore
 * yields one VIEW_TYPE_EMPTY row, which onCreateViewHolder inflates from the empty layout and
 * onBindViewHolder leaves alone. A non-empty list gets one item row per node, and a tap on a row
 * goes to the listener from setOnItemClickListener with the tapped view and position.
 */
package com.cyvirix.maintenance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirix.maintenance.entity.FaultNode;
import com.quavazo.main.R;

import java.util.List;

public class FaultNodeAdapter extends RecyclerView.Adapter<FaultNodeAdapter.MyViewHolder>{
    private Context context;
    private OnItemListener mListener;
    private List<FaultNode> mData;

    // 空数据布局
    public static final int VIEW_TYPE_EMPTY = 0;
    // 实际条数布局
    public static final int VIEW_TYPE_ITEM = 1;

    public FaultNodeAdapter(Context context, List<FaultNode> mData){
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemListener listener){
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_wb, parent, false);
            return new MyViewHolder(view);
        }
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fault_unit,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The placeholder row has no node behind it, so binding is skipped for it.
        if(mData.size()>0){
            FaultNode item = mData.get(position);
            holder.rl_bg.setOnClickListener(view -> {
                mListener.onItemClick(view,position);
            });
            // A node with a null or empty name is shown by its id plus the unlabeled marker. For
            // example, id 12 with 3 faults reads "12(未标注)发生3条故障". Otherwise the text starts with
            // the name, followed by its info in parentheses.
            if(item.getNode_Name()==null||item.getNode_Name().equals("")){
                holder.tv.setText(item.getNode_id()+"(未标注)"+"发生"+item.getNum()+"条故障");
            }else{
                holder.tv.setText(item.getNode_Name()+"("+item.getNode_Info()+")发生"+item.getNum()+"条故障");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reporting 1 instead of 0 is what keeps the placeholder row on screen.
        if (mData.size() == 0) {
            return 1;
        }else{
            return mData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type, because the list is either all placeholder or all items.
        if (mData.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }else{
            return VIEW_TYPE_ITEM;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv;
        RelativeLayout rl_bg;

        public MyViewHolder(View view){
            super(view);
            tv = view.findViewById(R.id.tv_equip_desc);
            rl_bg = view.findViewById(R.id.rl_bg);
        }
    }

    public interface OnItemListener{
        void onItemClick(View view,int pos);
    }
}
