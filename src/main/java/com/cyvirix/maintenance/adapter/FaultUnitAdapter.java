/*
 * Lists fault units with how many faults each has, or a single placeholder row when there are
 * none. Item count and view type depend only on whether the list is empty. An empty list gives one
 * VIEW_TYPE_EMPTY row built from the empty layout; otherwise every unit gets a VIEW_TYPE_ITEM row.
 * Taps on an item row go to the listener set by setOnItemClickListener with the tapped view and
 * row position.
 */
package com.cyvirix.maintenance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirix.maintenance.entity.FaultUnit;
import com.quavazo.main.R;

import java.util.List;

public class FaultUnitAdapter extends RecyclerView.Adapter<FaultUnitAdapter.MyViewHolder>{
    private Context context;
    private OnItemListener mListener;
    private List<FaultUnit> mData;

    // 空数据布局
    public static final int VIEW_TYPE_EMPTY = 0;
    // 实际条数布局
    public static final int VIEW_TYPE_ITEM = 1;

    public FaultUnitAdapter(Context context,List<FaultUnit> mData){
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
        // Binding is skipped for the placeholder row, which has no unit to show.
        if(mData.size()>0){
            FaultUnit item = mData.get(position);
            holder.rl_bg.setOnClickListener(view -> {
                mListener.onItemClick(view,position);
            });
            // The text joins the unit's short name and its count, so a unit named A with 4 faults
            // reads "A发生4条故障".
            holder.tv.setText(item.getShortname()+"发生"+item.getNum()+"条故障");
        }
    }

    @Override
    public int getItemCount() {
        // Returning 1 for an empty list is what makes room for the placeholder row.
        if (mData.size() == 0) {
            return 1;
        }else{
            return mData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One type covers every position, since the list is either all placeholder or all items.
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
